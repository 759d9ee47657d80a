package app.reflect;

/**
 * 函数的反射对象。
 */
public interface FunctionInfo extends Callable, z6.a_2 {
    /**
     * 如果可调用对象是一个用 infix 修饰的函数，返回 true。
     */
    boolean isInfix();

    /**
     * 如果可调用对象是一个用 inline 修饰的函数，返回 true。
     */
    boolean isInline();

    /**
     * 如果可调用对象是一个用 operator 修饰的函数，返回 true。
     */
    boolean isOperator();

    /**
     * 如果可调用对象是一个用 suspend 修饰的函数，返回 true。
     */
    @Override
    boolean isSuspend();

    /**
     * 如果可调用对象有external 修饰符，返回 true。
     */
    boolean isExternal();
}

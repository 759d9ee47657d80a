package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * 可调用声明（函数、属性等）的反射对象。
 */
public interface Callable extends Annotated {

    /**
     * Calls this callable with the specified arguments and returns the result.
     */
    Object call(Object... args);

    /**
     * Calls this callable with the specified argument map and returns the result.
     */
    Object callBy(Map args);

    /**
     * 反射可调用对象的名称。
     */
    String getName();

    /**
     * 此可调用对象的形参列表。
     */
    List getParameters();

    /**
     * 此可调用对象的返回类型。
     */
    TypeInfo getReturnType();

    /**
     * 此可调用对象的类型形参列表。
     */
    List getTypeParameters();

    /**
     * 可见性
     */
    Visibility getVisibility();


    /**
     * 如果可调用对象声明为abstract，返回 true
     */
    boolean isAbstract();

    /**
     * 如果可调用对象声明为final，返回 true
     */
    boolean isFinal();

    /**
     * 如果可调用对象声明为open，返回 true
     */
    boolean isOpen();

    /**
     * 如果可调用对象是一个声明为suspend的函数时，返回 true。
     */
    boolean isSuspend();
}

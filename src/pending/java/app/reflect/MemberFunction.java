package app.reflect;

/**
 * 函数的反射对象。
 */
public interface MemberFunction extends FunctionInfo {
}

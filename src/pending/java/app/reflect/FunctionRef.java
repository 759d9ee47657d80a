package app.reflect;

/**
 * 函数值的反射对象。
 */
public interface FunctionRef extends FunctionInfo {
}

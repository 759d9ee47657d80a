package app.reflect;

/**
 * 属性setter的反射对象。
 */
public interface SetterRef extends FunctionRef, m7.p_2 {
}

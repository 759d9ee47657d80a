package app.reflect;

/**
 * 属性的getter的反射对象。
 */
public interface GetterRef extends MemberFunction, m7.l_2 {
}

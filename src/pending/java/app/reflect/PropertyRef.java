package app.reflect;

/**
 * 反射的一个属性，可以获得属性值。
 */
public interface PropertyRef extends PropertyMeta, m7.l_2 {
    /**
     * 返回此属性的getter。
     */
    GetterRef getGetter();

    /**
     * 返回此属性的委托对象。
     */
    Object getDelegate(Object receiver);

    /**
     * 返回此属性的值。
     */
    Object get(Object receiver);
}

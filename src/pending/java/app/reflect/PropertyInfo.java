package app.reflect;

/**
 * 某一属性及其访问器的反射对象。
 */
public interface PropertyInfo extends PropertyRef, PropertyMeta {
    /**
     * 返回此属性的 setter。
     */
    SetterRef getSetter();
}

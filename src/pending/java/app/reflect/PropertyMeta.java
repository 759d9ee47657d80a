package app.reflect;

/**
 * 属性元数据。
 */
public interface PropertyMeta extends Callable {
    /**
     * 判断属性是否声明为 const 修饰符。
     */
    boolean isConst();

    /**
     * 判断属性是否声明为 lateinit。
     */
    boolean isLateinit();
}

package app.reflect;

/**
 * 可反射的类。
 */
public interface Reflective extends Classifier, Annotated {
}

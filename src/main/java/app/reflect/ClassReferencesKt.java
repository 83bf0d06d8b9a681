/*
 * Reads the Java class behind a KClass and, when that class is primitive, picks the wrapper by
 * matching its name, e.g. "int" gives Integer.class and "void" gives Void.class. A null argument
 * throws in checkNotNullParameter before the cast, and a KClass that is not a
 * ClassBasedDeclarationContainer throws ClassCastException.
 */
package app.reflect;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class ClassReferencesKt {
  /**
   * Returns the Java class of this [KClass]; primitive types are mapped to their wrapper classes.
   */
  @SuppressWarnings(value = "unchecked")
  public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
    Intrinsics.checkNotNullParameter(kClass, "<this>");
    Class jClass = ((ClassBasedDeclarationContainer)kClass).getJClass();
    return !jClass.isPrimitive()
      ? (Class<T>)jClass
      : ((Class<T>)(
      jClass.getName().equals("boolean") ? Boolean.class
        : jClass.getName().equals("char") ? Character.class
        : jClass.getName().equals("byte") ? Byte.class
        : jClass.getName().equals("short") ? Short.class
        : jClass.getName().equals("int") ? Integer.class
        : jClass.getName().equals("float") ? Float.class
        : jClass.getName().equals("long") ? Long.class
        : jClass.getName().equals("double") ? Double.class
        : jClass.getName().equals("void") ? Void.class : jClass));
  }
}

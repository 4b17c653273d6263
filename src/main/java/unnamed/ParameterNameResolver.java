package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

/**
 * Looks up the reflective methods used to read parameter names.
 */
public final class ParameterNameResolver {
   public static final ParameterNameResolver INSTANCE = new ParameterNameResolver();

   public static ParameterMethods cachedMethods;

   /**
    * Looks up the methods that read the parameters of the given [Member] and their names.
    *
    * @param member the member whose class is inspected.
    * @return a [ParameterMethods] object holding both methods, or holding nulls if the member's class has no getParameters method.
    * @throws ClassNotFoundException if the class cannot be found.
    * @throws NoSuchMethodException if the method cannot be found.
    */
   public static ParameterMethods getParameterNames(Member member) throws ClassNotFoundException, NoSuchMethodException {
      // This is the member's runtime reflection class, such as Method or Constructor, not its
      // declaring class.
      Class memberClass = member.getClass();
      Method getParametersMethod;
      try {
         // Runtimes without getParameters yield both methods as null, so callers must check before
         // invoking.
         getParametersMethod = memberClass.getMethod("getParameters");
      } catch (NoSuchMethodException e) {
         return new ParameterMethods(null, null);
      }
      // Parameter is loaded by name, and only after getParameters is known to exist, through the
      // member class's own loader.
      Class<?> pClass = ClassLoaderUtils.getClassLoader(memberClass).loadClass("java.lang.reflect.Parameter");
      return new ParameterMethods(getParametersMethod, pClass.getMethod("getName"));
   }

   public static final class ParameterMethods {

      public final Method parametersMethod;
      public final Method nameMethod;

      public ParameterMethods(Method parametersMethod, Method nameMethod) {
         this.parametersMethod = parametersMethod;
         this.nameMethod = nameMethod;
      }

   }
}

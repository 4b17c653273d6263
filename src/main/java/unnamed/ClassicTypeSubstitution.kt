/*
 * Adapts the reflection library's TypeSubstitution so that subclasses answer per type constructor
 * rather than per type, and builds substitutions from a constructor plus its arguments. The
 * factory picks one of two strategies from a flag on the constructor's last type parameter.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

abstract class ClassicTypeSubstitution : TypeSubstitution() {

  /**
   * The return type is non-null, so get never answers null through this class; every type receives
   * some projection from the subclass.
   */
  abstract fun replacementFor(typeConstructor: TypeConstructor): TypeProjection

  /**
   * Final: subclasses supply only replacementFor, keyed on kotlinType.constructor.
   */
  final override fun get(kotlinType: KotlinType): TypeProjection? = replacementFor(kotlinType.constructor)

  companion object Factory {

    // Uses the type's own constructor and arguments, so a type with two arguments yields a
    // substitution for that constructor's two parameters.
    fun fromKotlinType(kotlinType: KotlinType): TypeSubstitution =
        buildSubstitutedType(kotlinType.constructor, kotlinType.arguments)

    fun buildSubstitutedType(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
      val typeParameters = typeConstructor.parameters
      // An empty parameter list gives null here, so the check below is false and the indexed
      // branch gets two empty arrays.
      val lastParameter = typeParameters.lastOrNull()
      // Flagged parameters map each parameter's type constructor to its argument; otherwise arguments are matched by index
      if (lastParameter?.isCapturedFromOuterDeclaration == true) {
        // zip stops at the shorter list: three parameters and two arguments map only the first two
        // constructors.
        val capturedArguments = typeParameters.map { it.typeConstructor }.zip(arguments).toMap()
        return TypeConstructorSubstitution.createByConstructorsMap(capturedArguments)
      } else {
        // Parameter i is paired with argument i by array position.
        return IndexedParametersSubstitution(typeParameters.toTypedArray(), arguments.toTypedArray(), false)
      }
    }
  }
}

package unnamed

abstract class ClassicTypeSubstitution : r24() {

  abstract fun replacementFor(typeConstructor: p14): n24

  /**
   * Final: subclasses supply only replacementFor, keyed on kotlinType.V0().
   */
  final override fun d(kotlinType: jx1): n24? = replacementFor(kotlinType.V0())

  companion object Factory {

    fun fromKotlinType(kotlinType: jx1): r24 =
        buildSubstitutedType(kotlinType.V0(), kotlinType.T0())

    fun buildSubstitutedType(typeConstructor: p14, arguments: List<n24>): r24 {
      val typeParameters = typeConstructor.d()
      // With no parameters this is null, so the index-based branch below is taken.
      val firstParameter = g40.b1(typeParameters)
      // Flagged parameters map each parameter's type constructor to its argument; otherwise arguments are matched by index
      if (firstParameter?.s0() == true) {
        // zip stops at the shorter list, so surplus parameters or arguments are dropped; a
        // repeated key keeps the last argument.
        val capturedArguments = typeParameters.map { it.k() }.zip(arguments).toMap()
        return r14(capturedArguments, false)
      } else {
        return pl1(typeParameters.toTypedArray(), arguments.toTypedArray(), false)
      }
    }
  }
}

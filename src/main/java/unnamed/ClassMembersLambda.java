/*
 * Zero-argument function that asks the loader in the descriptor's context components to load the
 * descriptor's source with the stored settings, and returns the result as a list. Nothing is
 * cached, so every invoke loads again.
 */
package unnamed;

public final class ClassMembersLambda extends Lambda implements Function0 {
   public final SettingsMessage settings;
   public final ClassDescriptor $descriptor;

   public ClassMembersLambda(ClassDescriptor classDescriptor, SettingsMessage settingsMessage) {
      super(0);
      this.settings = settingsMessage;
      this.$descriptor = classDescriptor;
   }

   @Override
   public final Object invoke() {
      ClassDescriptor descriptor = this.$descriptor;
      return CollectionsHelper2.toList((Iterable) ((ComponentSet) descriptor.context.components).loader.load(descriptor.source, this.settings));
   }
}

package unnamed;

import java.util.Map;

public final class MigrationKeysSupplier extends Lambda implements Function0<String[]> {
    public final AnnotationSettings settings;

    public MigrationKeysSupplier(AnnotationSettings annotationSettings) {
        super(0);
        this.settings = annotationSettings;
    }

    /**
     * The order is fixed: the global level first, then "under-migration:<label>" if set, then one
     * "@<key>:<label>" per annotation entry.
     */
    @Override
    public final Object invoke() {
        ArrayListBuilder builder = new ArrayListBuilder<>();
        AnnotationSettings settings = this.settings;
        builder.add(settings.globalLevel.label);
        ViolationPolicy violationPolicy = settings.migrationLevel;
        if (violationPolicy != null) {
            builder.add("under-migration:" + violationPolicy.label);
        }
        for (Map.Entry entry : settings.annotationLevels.entrySet()) {
            builder.add("@" + entry.getKey() + ":" + ((ViolationPolicy) entry.getValue()).label);
        }
        // freeze the builder before copying it out
        if (builder.parentList != null) {
            throw new IllegalStateException();
        }
        builder.ensureMutable();
        builder.readOnly = true;
        return (String[]) builder.toArray(new String[0]);
    }
}

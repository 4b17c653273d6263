/*
 * Builds, when invoked, strings that describe a Jsr305Settings instance and returns them as a
 * String array. The global level always comes first, then an optional under-migration entry, then
 * one entry for each annotation-specific level.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class MigrationKeysSupplier extends Lambda implements Function0 {
    public final Jsr305Settings settings;

    public MigrationKeysSupplier(Jsr305Settings annotationSettings) {
        super(0);
        this.settings = annotationSettings;
    }

    @Override
    public final Object invoke() {
        List builder = CollectionsKt.createListBuilder();
        Jsr305Settings settings = this.settings;
        builder.add(settings.getGlobalLevel().getDescription());
        ReportLevel violationPolicy = settings.getMigrationLevel();
        // A null migration level adds nothing, so with no user levels the array holds only the
        // global entry.
        if (violationPolicy != null) {
            builder.add("under-migration:" + violationPolicy.getDescription());
        }
        // User levels follow the map's iteration order; for example, a key "a.B" whose level
        // description is "warn" yields "@a.B:warn".
        for (Map.Entry entry : settings.getUserDefinedLevelForSpecificAnnotation().entrySet()) {
            builder.add("@" + entry.getKey() + ":" + ((ReportLevel) entry.getValue()).getDescription());
        }
        // freeze the builder before copying it out
        return (String[]) CollectionsKt.build(builder).toArray(new String[0]);
    }
}

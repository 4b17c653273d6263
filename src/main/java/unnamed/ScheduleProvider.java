/*
 * Supplies, through its shared instance, the schedule held by the ScheduleBundle in
 * ScheduleRegistry's holder.
 */
package unnamed;

public final class ScheduleProvider implements ValueSupplier {
    public static final ScheduleProvider instance = new ScheduleProvider();

    @Override
    public final Object get() {
        return ((ScheduleBundle) ScheduleRegistry.holder.instance.get()).getSchedule();
    }
}

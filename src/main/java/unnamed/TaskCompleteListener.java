package unnamed;

public final class TaskCompleteListener implements OnCompleteListener {
    public final ModelRegistry owner;
    public final LocationDataModel model;

    public TaskCompleteListener(ModelRegistry registry, LocationDataModel locationDataModel) {
        this.owner = registry;
        this.model = locationDataModel;
    }

    @Override
    public final void onComplete(Task task) {
        // Drops this model from the registry's activeModels once the task completes. The task
        // itself is not inspected.
        this.owner.activeModels.remove(this.model);
    }
}

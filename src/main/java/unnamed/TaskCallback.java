/*
 * Delivers a loaded model and rule file to one ModelTask when a file arrives. Its kind selects the
 * action, and kind 20 is the only one that acts.
 */
package unnamed;

import java.io.File;

public final class TaskCallback implements FileCallback {
    public final int kind;
    public final ModelTask task;
    public final WeightModel model;

    public TaskCallback(int kind, ModelTask task, WeightModel model) {
        this.kind = kind;
        this.task = task;
        this.model = model;
    }

    @Override
    public void loadRules(File file) {
        // Kind 20: the rule file is ready, so the task gets the model and that file.
        if (kind == 20) {
            // The model is set before the file, both on the calling thread, so when this returns a
            // task with a model also has its rule file.
            task.model = model;
            task.ruleFile = file;
        }
    }
}

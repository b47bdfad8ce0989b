/*
 * Names a use case by text and version, with the URL of its rule file, and keeps the model and
 * rule file once they arrive.
 */
package unnamed;

import java.io.File;

/** A use of the model that waits for it and for its rule file. */
public final class ModelTask {
    public final String useCase;
    public final int version;
    public final String ruleUrl;
    /**
     * Both model and ruleFile stay null until a callback fills them; the tests wait on model
     * becoming non-null.
     */
    public WeightModel model;
    public File ruleFile;

    public ModelTask(String useCase, int version, String ruleUrl) {
        this.useCase = useCase;
        this.version = version;
        this.ruleUrl = ruleUrl;
    }
}

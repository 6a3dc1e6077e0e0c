/*
 * Runnable that captures a pipeline, component, parameter map, wrapper and two source strings at
 * construction and, when run, passes them all to one of two static pipeline methods. The kind
 * value decides which: 0 calls a_2.b and any other value calls a_2.a. The fields are final, so
 * each execution of run repeats the same call with the same arguments, on whichever thread runs
 * the task.
 */
package app.pipeline;

import com.mbridge.msdk.config.component.base.b_2;

import java.util.Map;

public final class PipelineTask implements Runnable {
    public final int kind;
    public final Map params;
    public final String sourceId;
    public final String sourceType;
    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper;
    public final b_2 component;
    public final com.mbridge.msdk.config.component.pipeline.a_2 pipeline;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    String id = this.sourceId;
                    String type = this.sourceType;
                    com.mbridge.msdk.config.component.pipeline.a_2.b(this.pipeline, this.component, this.params, this.wrapper, id, type);
                    return;
                }
            default:
                {
                    String id = this.sourceId;
                    String type = this.sourceType;
                    com.mbridge.msdk.config.component.pipeline.a_2.a(this.pipeline, this.component, this.params, this.wrapper, id, type);
                }
        }
    }

    /**
     * The trailing int becomes kind; every argument is stored as given, the map by reference, with
     * no null checks.
     */
    public PipelineTask(com.mbridge.msdk.config.component.pipeline.a_2 pipeline,
                        b_2 component, Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, java.lang.String sourceId, java.lang.String sourceType, int i) {
        this.kind = i;
        this.pipeline = pipeline;
        this.component = component;
        this.params = params;
        this.wrapper = wrapper;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }
}

/*
 * Holds a single WorkOrderEngine bound to a TSPService.
 */
package com.meltavel.smart_sdk.service.tsp.engine;

import com.meltavel.smart_sdk.service.tsp.TSPService;

public class WorkOrderEngine {
    private static WorkOrderEngine mInstance;
    private TSPService tspService;

    private WorkOrderEngine(TSPService tspService) {
        this.tspService = tspService;
    }

    /**
     * The service argument is used only on the first call; later calls return the existing engine
     * and ignore whatever is passed.
     */
    public static WorkOrderEngine getInstance(TSPService intallService) {
        if (mInstance == null) {
            mInstance = new WorkOrderEngine(intallService);
        }
        return mInstance;
    }

}

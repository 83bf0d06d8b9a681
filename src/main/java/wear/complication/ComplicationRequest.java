/*
 * Value with final fields that is passed to ComplicationService.requestData, carrying the
 * complication id, the type to produce and whether a binder thread is waiting for the answer.
 */
package wear.complication;

import complication.ComplicationType;

import runtime.Checks;

public final class ComplicationRequest {
    public final int complicationId;
    public final ComplicationType complicationType;
    /**
     * True when built by the blocking data path and false for onDataRequested requests.
     */
    public final boolean isBlocking;

    public ComplicationRequest(int complicationId, ComplicationType complicationType, boolean isBlocking) {
        Checks.checkNotNullParameter(complicationType, "complicationType");
        this.complicationId = complicationId;
        this.complicationType = complicationType;
        this.isBlocking = isBlocking;
    }

    public final ComplicationType getComplicationType() {
        return this.complicationType;
    }
}

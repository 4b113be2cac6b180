/*
 * Immutable payload for remotely added points; the test posts (15, true) and expects both a points
 * snackbar and a new-status snackbar.
 */
package com.elsanor.mobifitnessdemo.event;

public class PointsAddedRemotelyEvent {

    public final int pointsAdded;
    public final boolean reachedNewStatus;

    public PointsAddedRemotelyEvent(int pointsAdded, boolean reachedNewStatus) {
        this.pointsAdded = pointsAdded;
        this.reachedNewStatus = reachedNewStatus;
    }
}

/*
 * Data holder for a mesh warp: grid rows and cols, a reference bounding rectangle and a list of
 * control units. Each unit holds four corner handles, and each handle holds an end point with
 * backward and forward control points. Setters store the objects they are given, and getters
 * return the live fields, so edits made through a returned list or handle change this object.
 */
package com.meicam.sdk;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class NvsMeshWarpInfo extends NvsArbitraryData {

    /**
     * A new handle has all three points at (0, 0), each its own NvsPosition2D instance.
     */
    public static class ControlHandle {
        private NvsPosition2D endPt = new NvsPosition2D(0, 0);
        private NvsPosition2D bwdCtlPt = new NvsPosition2D(0, 0);
        private NvsPosition2D fwdCtlPt = new NvsPosition2D(0, 0);

        public ControlHandle() {
        }

        public NvsPosition2D getEndPt() {
            return endPt;
        }

        public void setEndPt(NvsPosition2D endPt) {
            this.endPt = endPt;
        }

        public NvsPosition2D getBwdCtlPt() {
            return bwdCtlPt;
        }

        public void setBwdCtlPt(NvsPosition2D bwdCtlPt) {
            this.bwdCtlPt = bwdCtlPt;
        }

        public NvsPosition2D getFwdCtlPt() {
            return fwdCtlPt;
        }

        public void setFwdCtlPt(NvsPosition2D fwdCtlPt) {
            this.fwdCtlPt = fwdCtlPt;
        }

    }

    /**
     * Each of the four corners starts as its own new ControlHandle, so a fresh unit shares no
     * points with another.
     */
    public static class ControlUnit {
        private ControlHandle topLeftHdl = new ControlHandle();
        private ControlHandle bottomLeftHdl = new ControlHandle();
        private ControlHandle bottomRightHdl = new ControlHandle();
        private ControlHandle topRightHdl= new ControlHandle();

        public ControlHandle getTopLeftHdl() {
            return topLeftHdl;
        }

        public void setTopLeftHdl(ControlHandle topLeftHdl) {
            this.topLeftHdl = topLeftHdl;
        }

        public ControlHandle getBottomLeftHdl() {
            return bottomLeftHdl;
        }

        public void setBottomLeftHdl(ControlHandle bottomLeftHdl) {
            this.bottomLeftHdl = bottomLeftHdl;
        }

        public ControlHandle getBottomRightHdl() {
            return bottomRightHdl;
        }

        public void setBottomRightHdl(ControlHandle bottomRightHdl) {
            this.bottomRightHdl = bottomRightHdl;
        }

        public ControlHandle getTopRightHdl() {
            return topRightHdl;
        }

        public void setTopRightHdl(ControlHandle topRightHdl) {
            this.topRightHdl = topRightHdl;
        }
    }

    private int rows;
    private int cols;
    /**
     * Starts null with no default; toString reads its fields directly, so it must be set before
     * toString is called or a NullPointerException follows.
     */
    private RectF refBounding;
    /**
     * Starts as an empty ArrayList; nothing here ties its size to rows or cols.
     */
    private List<ControlUnit> controlUnits = new ArrayList<>();

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getCols() {
        return cols;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    public RectF getRefBounding() {
        return refBounding;
    }

    public void setRefBounding(RectF refBounding) {
        this.refBounding = refBounding;
    }

    /**
     * Returns the live list, not a copy, so callers can add or remove units directly.
     */
    public List<ControlUnit> getControlUnits() {
        return controlUnits;
    }

    public void setControlUnits(List<ControlUnit> controlUnits) {
        this.controlUnits = controlUnits;
    }


    @Override
    public String toString() {
        // controlUnits prints through the list's toString, which shows each ControlUnit with
        // Object's default identity text because ControlUnit does not override toString.
        return "NvsMeshWarpInfo{" +
                "rows=" + rows +
                ", cols=" + cols +
                ", refBounding.left=" + refBounding.left +
                ", refBounding.right=" + refBounding.right +
                ", refBounding.bottom=" + refBounding.bottom +
                ", refBounding.top=" + refBounding.top +
                ", controlUnits=" + controlUnits +
                '}';
    }
}

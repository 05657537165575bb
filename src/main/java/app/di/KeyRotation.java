/*
 * Reads styled XML attributes into public settings and finds views by id to get their layout
 * rectangles. Two static tables turn an index from XML into a pair of fractions: anchorPoints
 * gives anchorX and anchorY, and rotationDirections gives offsetX and offsetY. The constructor
 * fills the fields once. mirror later rewrites entries of the shared tables for right-to-left
 * layout and refreshes this instance's pair, so every instance that reads those tables afterwards
 * sees the change. The rect getters only read ids and fill a RectF that the caller supplies.
 */
package app.di;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

public final class KeyRotation {
    /**
     * Indexed by anchorIndex, which must be 0 to 6. Entries 5 and 6 start as the same arrays as
     * entries 1 and 2, and mirror swaps them.
     */
    public static final float[][] anchorPoints;
    /**
     * Indexed by rotationIndex. There are six entries, and any larger index means custom rotation
     * with NaN offsets. mirror rewrites entries 4 and 5.
     */
    public static final float[][] rotationDirections;

    static {
        float[] f11 = { 0.5f, 0.5f };
        float[] f12 = { 0.0f, 0.5f };
        float[] f13 = { 1.0f, 0.5f };
        anchorPoints = new float[][] { new float[] { 0.5f, 0.0f }, f12, f13, new float[] { 0.5f, 1.0f }, f11, f12, f13 };
        rotationDirections = new float[][] { new float[] { 0.0f, -1.0f }, new float[] { 0.0f, 1.0f }, new float[] { -1.0f, 0.0f }, new float[] { 1.0f, 0.0f }, new float[] { -1.0f, 0.0f }, new float[] { 1.0f, 0.0f } };
    }

    public float lastX;
    public float lastY;
    public int anchorIndex = 0;
    public int rotationIndex = 0;
    public boolean useCustomRotation;
    /**
     * NaN marks a pivot that the XML did not give.
     */
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public int transitionType = 0;
    public int startViewId = -1;
    public int endViewId = -1;
    public int targetId = -1;
    public float anchorY = 0.5f;
    public float anchorX = 0.5f;
    public int relativeToId = -1;
    public float offsetX = 0.0f;
    public float offsetY = 1.0f;
    public boolean started = false;

    public float stiffness = 4.0f;
    public float dampingRatio = 1.2f;
    public boolean clickable = true;
    public float scale = 1.0f;
    public int repeatCount = 0;
    public float radius = 10f;
    public float damping = 10f;
    public float mass = 1.0f;
    public int boundary = 0;
    public int completeMode = 0;

    public final ViewContainer host;
    public final float[] tempPosition = new float[2];
    public final int[] tempLocation = new int[2];

    public KeyRotation(Context context, ViewContainer host, XmlResourceParser parser) {
        this.host = host;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.KEY_ROTATION);
        int count = a.getIndexCount();
        // Only attributes that are actually present are visited, so each field keeps its
        // initializer default unless the XML sets it.
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            // Each number is an index into StyleableAttrs.KEY_ROTATION, as returned by getIndex,
            // not an attribute resource id.
            if (attr == 16) {
                this.startViewId = a.getResourceId(attr, this.startViewId);
            } else if (attr == 17) {
                this.anchorIndex = a.getInt(attr, this.anchorIndex);
                // The anchor pair is copied out right away, so a later change to the table reaches
                // this instance only through mirror.
                float[] anchor = anchorPoints[this.anchorIndex];
                this.anchorX = anchor[0];
                this.anchorY = anchor[1];
            } else if (attr == 1) {
                this.rotationIndex = a.getInt(attr, this.rotationIndex);
                // Indices 0 to 5 copy a direction; for example, index 3 gives offsetX 1 and
                // offsetY 0. A larger index sets both offsets to NaN and flags custom rotation,
                // which toString then reports as "rotation".
                if (this.rotationIndex < rotationDirections.length) {
                    float[] dir = rotationDirections[this.rotationIndex];
                    this.offsetX = dir[0];
                    this.offsetY = dir[1];
                } else {
                    this.offsetY = Float.NaN;
                    this.offsetX = Float.NaN;
                    this.useCustomRotation = true;
                }
            } else if (attr == 6) {
                this.stiffness = a.getFloat(attr, this.stiffness);
            } else if (attr == 5) {
                this.dampingRatio = a.getFloat(attr, this.dampingRatio);
            } else if (attr == 7) {
                this.clickable = a.getBoolean(attr, this.clickable);
            } else if (attr == 2) {
                this.scale = a.getFloat(attr, this.scale);
            } else if (attr == 3) {
                this.radius = a.getFloat(attr, this.radius);
            } else if (attr == 18) {
                this.endViewId = a.getResourceId(attr, this.endViewId);
            } else if (attr == 9) {
                this.transitionType = a.getInt(attr, this.transitionType);
            } else if (attr == 8) {
                // Unlike most branches, the fallback here is 0 rather than the field's current
                // value.
                this.repeatCount = a.getInteger(attr, 0);
            } else if (attr == 4) {
                // The fallback is 0, not the field's initial -1.
                this.targetId = a.getResourceId(attr, 0);
            } else if (attr == 10) {
                this.relativeToId = a.getResourceId(attr, this.relativeToId);
            } else if (attr == 12) {
                this.damping = a.getFloat(attr, this.damping);
            } else if (attr == 13) {
                this.mass = a.getFloat(attr, this.mass);
            } else if (attr == 14) {
                this.pivotX = a.getFloat(attr, this.pivotX);
            } else if (attr == 15) {
                this.pivotY = a.getFloat(attr, this.pivotY);
            } else if (attr == 11) {
                this.boundary = a.getInt(attr, this.boundary);
            } else if (attr == 0) {
                this.completeMode = a.getInt(attr, this.completeMode);
            }
        }
        // The TypedArray goes back to the system here and must not be read after this.
        a.recycle();
    }

    /**
     * With isRtl true, rotation 4 becomes (1,0), rotation 5 becomes (-1,0), anchor 5 becomes
     * (1,0.5) and anchor 6 becomes (0,0.5). With false, the initial entries come back. The tables
     * are static, so the swap holds for all instances, while other instances keep their copied
     * values until they call mirror too.
     */
    public final void mirror(boolean isRtl) {
        if (isRtl) {
            KeyRotation.rotationDirections[4] = KeyRotation.rotationDirections[3];
            KeyRotation.rotationDirections[5] = KeyRotation.rotationDirections[2];
            KeyRotation.anchorPoints[5] = KeyRotation.anchorPoints[2];
            KeyRotation.anchorPoints[6] = KeyRotation.anchorPoints[1];
        } else {
            KeyRotation.rotationDirections[4] = KeyRotation.rotationDirections[2];
            KeyRotation.rotationDirections[5] = KeyRotation.rotationDirections[3];
            KeyRotation.anchorPoints[5] = KeyRotation.anchorPoints[1];
            KeyRotation.anchorPoints[6] = KeyRotation.anchorPoints[2];
        }
        float[] anchor = KeyRotation.anchorPoints[this.anchorIndex];
        this.anchorX = anchor[0];
        this.anchorY = anchor[1];
        // Custom rotation keeps its NaN offsets.
        if (this.rotationIndex >= KeyRotation.rotationDirections.length) {
            return;
        }
        float[] dir = KeyRotation.rotationDirections[this.rotationIndex];
        this.offsetX = dir[0];
        this.offsetY = dir[1];
    }

    /**
     * Fills rect with the end view's left, top, right and bottom from its last layout, in its
     * parent's coordinates. Returns null without touching rect when no id is set or container has
     * no such view.
     */
    public final RectF getEndRect(ViewGroup container, RectF rect) {
        if (this.endViewId == -1) {
            return null;
        }
        View view = container.findViewById(this.endViewId);
        if (view == null) {
            return null;
        }
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    /**
     * Works like getEndRect but uses targetId and looks the view up through a ViewContainer.
     */
    public final RectF getTargetRect(ViewContainer container, RectF rect) {
        if (this.targetId == -1) {
            return null;
        }
        View view = container.findViewById(this.targetId);
        if (view == null) {
            return null;
        }
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    @Override
    public final String toString() {
        if (Float.isNaN(this.offsetX)) {
            return "rotation";
        }
        return this.offsetX + " , " + this.offsetY;
    }
}

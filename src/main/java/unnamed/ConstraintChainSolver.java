/*
 * Places ConstraintLayout widgets directly from anchors that already have final values. Starting
 * from one widget, it walks the dependents of its anchors, gives each dependent a final position
 * and then recurses into that dependent. canSolveWidget decides whether a widget's size can be
 * known directly, which controls whether it is first measured through
 * ConstraintWidgetContainer.measure. A dependent attached on one side is offset from the anchor by
 * its margin, and one attached on both sides is centered by its bias. A stretchable
 * MATCH_CONSTRAINT dependent is sized between its two targets. Widgets other than guidelines are
 * marked done at the end of each pass, and the vertical pass also follows baseline links.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Guideline;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.HashSet;

/**
 * Places widgets directly from anchors whose final values are already known.
 */
public final class ConstraintChainSolver {
    public static final BasicMeasure.Measure defaultAllocator = new BasicMeasure.Measure();

    /**
     * Whether the widget's size is fixed or resolvable in both directions, or in one when it has a ratio.
     */
    public static boolean canSolveWidget(ConstraintWidget widget) {
        // canSolve starts true and is cleared only when neither rule holds: both axes fixed, or a
        // positive ratio with at least one fixed axis.
        boolean canSolve = true;
        // Behaviours are compared as the enum's ordinal + 1, as R8 had left them: 1 FIXED, 2 WRAP_CONTENT,
        // 3 MATCH_CONSTRAINT.
        int horizontal = widget.mListDimensionBehaviors[0].ordinal() + 1;
        int vertical = widget.mListDimensionBehaviors[1].ordinal() + 1;
        ConstraintWidget parentWidget = widget.mParent;
        ConstraintWidgetContainer container = parentWidget != null ? (ConstraintWidgetContainer) parentWidget : null;
        if (container != null) {
            int parentHorizontal = (container.mListDimensionBehaviors[0].ordinal() + 1);
        }
        if (container != null) {
            int parentVertical = (container.mListDimensionBehaviors[1].ordinal() + 1);
        }
        // An axis counts as fixed when its behaviour is FIXED or WRAP_CONTENT, or when it is
        // already resolved. It also counts when it is MATCH_CONSTRAINT with default 0, no ratio
        // and a dangling dimension, or MATCH_CONSTRAINT with default 1 and targets resolved for
        // the current size.
        boolean horizontalFixed = horizontal == 1 || widget.isResolvedHorizontally() || horizontal == 2
                || (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 0 && widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(0))
                || (horizontal == 3 && widget.mMatchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.getWidth()));
        boolean verticalFixed = vertical == 1 || widget.isResolvedVertically() || vertical == 2
                || (vertical == 3 && widget.mMatchConstraintDefaultHeight == 0 && widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(1))
                || (vertical == 3 && widget.mMatchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.getHeight()));
        // Example: ratio 1.5 with a FIXED width and an unresolvable MATCH_CONSTRAINT height fails
        // this test, so the widget stays solvable. With ratio 0, the same widget is rejected.
        if (widget.mDimensionRatio <= 0.0f || (!horizontalFixed && !verticalFixed)) {
            if (!horizontalFixed || !verticalFixed) {
                canSolve = false;
            }
        }
        return canSolve;
    }

    /**
     * Resolves the horizontal positions of the widgets that depend on this widget's left and right anchors.
     */
    public static void applyHorizontalChain(int depth, ConstraintWidget widget, BasicMeasure.Measurer measurer, boolean doIt) {
        // Once this widget's pass has been marked done at the end, later calls for it return at
        // once, so a widget reached from several anchors is not reprocessed.
        if (widget.isHorizontalSolvingPassDone()) {
            return;
        }
        // Containers are never measured here. Any other widget that still needs measuring and
        // passes canSolveWidget is measured first, so its own size is current before its
        // dependents are placed.
        if (!(widget instanceof ConstraintWidgetContainer) && widget.isMeasureRequested() && canSolveWidget(widget)) {
            ConstraintWidgetContainer.measure(depth, widget, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
        }
        ConstraintAnchor leftAnchor = widget.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor rightAnchor = widget.getAnchor(ConstraintAnchor.Type.RIGHT);
        // Both final values are read up front: leftValue is the base for widgets hanging from the
        // left anchor, and rightValue for those hanging from the right anchor.
        int leftValue = leftAnchor.getFinalValue();
        int rightValue = rightAnchor.getFinalValue();
        HashSet<ConstraintAnchor> leftDependents = leftAnchor.getDependents();
        // Dependents are visited only when the anchor they hang from has a final value; otherwise
        // nothing is placed from this side.
        if (leftDependents != null && leftAnchor.hasFinalValue()) {
            for (ConstraintAnchor anchor : leftDependents) {
                ConstraintWidget child = anchor.mOwner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                // A dependent is measured under the same rule as the widget itself, so getWidth
                // below reflects its measured size.
                if (child.isMeasureRequested() && canSolve) {
                    ConstraintWidgetContainer.measure(nextDepth, child, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
                }
                ConstraintAnchor childLeft = child.mLeft;
                ConstraintAnchor childRight = child.mRight;
                // True when the dependent hangs here by one side and its opposite side targets an
                // anchor whose final value is already known, so both ends of its span are fixed.
                boolean bothConnected = (anchor == childLeft && childRight.mTarget != null && childRight.mTarget.hasFinalValue())
                        || (anchor == childRight && childLeft.mTarget != null && childLeft.mTarget.hasFinalValue());
                int behavior = (child.mListDimensionBehaviors[0].ordinal() + 1);
                // A MATCH_CONSTRAINT dependent whose size cannot be known directly is stretched
                // between its targets only if all of these hold: its min and max are non-negative,
                // it is gone or uses default 0 without a ratio, it is in no chain or virtual
                // layout, and both of its ends are known. Otherwise it is left unplaced.
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.mMatchConstraintMaxWidth >= 0 && child.mMatchConstraintMinWidth >= 0
                            && (child.getVisibility() == ConstraintWidget.GONE || child.mMatchConstraintDefaultWidth == 0 && child.mDimensionRatio == 0.0f)
                            && !child.isInHorizontalChain() && !child.isInVirtualLayout() && bothConnected && !child.isInHorizontalChain()) {
                        matchConstraintHorizontal(nextDepth, widget, measurer, child, doIt);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childLeft && childRight.mTarget == null) {
                        // Attached only by its left side: leftValue 100, margin 8 and width 50
                        // give 108..158, and then the child's own dependents are resolved.
                        int start = childLeft.getMargin() + leftValue;
                        child.setFinalHorizontal(start, child.getWidth() + start);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (anchor == childRight && childLeft.mTarget == null) {
                        // Attached only by its right side to this left anchor: leftValue 100,
                        // margin 8 and width 50 give 42..92.
                        int end = leftValue - childRight.getMargin();
                        child.setFinalHorizontal(end - child.getWidth(), end);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (bothConnected && !child.isInHorizontalChain()) {
                        // When both ends are known and the child is not in a chain, it is placed
                        // by its horizontal bias.
                        centerHorizontally(nextDepth, child, measurer, doIt);
                    }
                }
            }
        }
        // A guideline stops here, so its right anchor's dependents are not visited and this method
        // does not mark it done.
        if (widget instanceof Guideline) {
            return;
        }
        HashSet<ConstraintAnchor> rightDependents = rightAnchor.getDependents();
        if (rightDependents != null && rightAnchor.hasFinalValue()) {
            for (ConstraintAnchor anchor : rightDependents) {
                ConstraintWidget child = anchor.mOwner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    ConstraintWidgetContainer.measure(nextDepth, child, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
                }
                ConstraintAnchor childLeft = child.mLeft;
                ConstraintAnchor childRight = child.mRight;
                boolean bothConnected = (anchor == childLeft && childRight.mTarget != null && childRight.mTarget.hasFinalValue())
                        || (anchor == childRight && childLeft.mTarget != null && childLeft.mTarget.hasFinalValue());
                int behavior = (child.mListDimensionBehaviors[0].ordinal() + 1);
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.mMatchConstraintMaxWidth >= 0 && child.mMatchConstraintMinWidth >= 0
                            && (child.getVisibility() == ConstraintWidget.GONE || child.mMatchConstraintDefaultWidth == 0 && child.mDimensionRatio == 0.0f)
                            && !child.isInHorizontalChain() && !child.isInVirtualLayout() && bothConnected && !child.isInHorizontalChain()) {
                        // This widget is passed as the layout whose width, or whose parent's
                        // width, is used when the child's default is 2.
                        matchConstraintHorizontal(nextDepth, widget, measurer, child, doIt);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childLeft && childRight.mTarget == null) {
                        // Same placement as on the left side but measured from rightValue:
                        // rightValue 300, margin 8 and width 50 give 308..358.
                        int start = childLeft.getMargin() + rightValue;
                        child.setFinalHorizontal(start, child.getWidth() + start);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (anchor == childRight && childLeft.mTarget == null) {
                        // rightValue 300, margin 8 and width 50 give 242..292.
                        int end = rightValue - childRight.getMargin();
                        child.setFinalHorizontal(end - child.getWidth(), end);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (bothConnected && !child.isInHorizontalChain()) {
                        centerHorizontally(nextDepth, child, measurer, doIt);
                    }
                }
            }
        }
        // The flag is set only after both sides are processed, so a recursive call that reaches
        // this widget earlier does not see it.
        widget.markHorizontalSolvingPassDone();
    }

    /**
     * Both left.mTarget and right.mTarget are dereferenced, so both must be set. Callers only arrive
     * here when bothConnected holds.
     */
    public static void centerHorizontally(int depth, ConstraintWidget widget, BasicMeasure.Measurer measurer, boolean doIt) {
        float bias = widget.getHorizontalBiasPercent();
        ConstraintAnchor leftAnchor = widget.mLeft;
        int start = leftAnchor.mTarget.getFinalValue();
        ConstraintAnchor rightAnchor = widget.mRight;
        int end = rightAnchor.mTarget.getFinalValue();
        int startWithMargin = leftAnchor.getMargin() + start;
        int endWithMargin = end - rightAnchor.getMargin();
        // When both targets sit at the same position, margins are ignored and the bias is forced
        // to 0.5, which centers the widget on that point.
        if (start == end) {
            bias = 0.5f;
        } else {
            start = startWithMargin;
            end = endWithMargin;
        }
        int width = widget.getWidth();
        int space = end - start - width;
        // If the margins leave start past end, the free space is measured in the reverse direction
        // and the widget is placed leftwards from start.
        if (start > end) {
            space = start - end - width;
        }
        // Positive space is rounded to nearest by adding 0.5 before truncating, while negative
        // space truncates toward zero. Example: start 10, end 190, width 50 and bias 0.3 give
        // space 130 and offset 39, so the widget spans 49..99.
        int offset = (int) (space > 0 ? bias * space + 0.5f : bias * space);
        int position = start > end ? start - offset : start + offset;
        widget.setFinalHorizontal(position, start > end ? position - width : position + width);
        // Propagation continues from the newly placed widget.
        applyHorizontalChain(depth + 1, widget, measurer, doIt);
    }

    /**
     * Sizes and places a stretchable dependent between its two targets. It dereferences both
     * child.mLeft.mTarget and child.mRight.mTarget, so callers check bothConnected first.
     */
    public static void matchConstraintHorizontal(int depth, ConstraintWidget layout, BasicMeasure.Measurer measurer, ConstraintWidget child, boolean doIt) {
        float bias = child.getHorizontalBiasPercent();
        ConstraintAnchor leftAnchor = child.mLeft;
        int leftTarget = leftAnchor.mTarget.getFinalValue();
        int start = leftAnchor.getMargin() + leftTarget;
        ConstraintAnchor rightAnchor = child.mRight;
        int end = rightAnchor.mTarget.getFinalValue() - rightAnchor.getMargin();
        // When the margins leave no room (end before start), the child is left unplaced.
        if (end >= start) {
            int width = child.getWidth();
            // A gone child keeps its current width; a visible one is sized by its default mode and
            // then clamped.
            if (child.getVisibility() != ConstraintWidget.GONE) {
                int defaultWidth = child.mMatchConstraintDefaultWidth;
                if (defaultWidth == 2) {
                    // When layout is not a container, its parent's width is used, so
                    // layout.mParent must then be set.
                    int parentWidth = layout instanceof ConstraintWidgetContainer ? layout.getWidth() : layout.mParent.getWidth();
                    width = (int) (child.getHorizontalBiasPercent() * 0.5f * parentWidth);
                } else if (defaultWidth == 0) {
                    width = end - start;
                }
                // The minimum always applies, while a maximum of 0 or less means no upper limit.
                // Example: start 10 and end 210 with default 0 give 200, and a max of 150 trims
                // that to 150.
                width = Math.max(child.mMatchConstraintMinWidth, width);
                int maxWidth = child.mMatchConstraintMaxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
            }
            // The leftover space is split by bias: with the figures above and bias 0.5, position
            // is 10 + 25, so the child spans 35..185.
            int position = start + (int) (bias * (end - start - width) + 0.5f);
            child.setFinalHorizontal(position, width + position);
            applyHorizontalChain(depth + 1, child, measurer, doIt);
        }
    }

    /**
     * Vertical counterpart of centerHorizontally with the same margin, bias and rounding rules; it
     * takes no doIt flag and continues with applyVerticalChain.
     */
    public static void centerVertically(int depth, ConstraintWidget widget, BasicMeasure.Measurer measurer) {
        float bias = widget.getVerticalBiasPercent();
        ConstraintAnchor topAnchor = widget.mTop;
        int start = topAnchor.mTarget.getFinalValue();
        ConstraintAnchor bottomAnchor = widget.mBottom;
        int end = bottomAnchor.mTarget.getFinalValue();
        int startWithMargin = topAnchor.getMargin() + start;
        int endWithMargin = end - bottomAnchor.getMargin();
        if (start == end) {
            bias = 0.5f;
        } else {
            start = startWithMargin;
            end = endWithMargin;
        }
        int height = widget.getHeight();
        int space = end - start - height;
        if (start > end) {
            space = start - end - height;
        }
        int offset = (int) (space > 0 ? bias * space + 0.5f : bias * space);
        int top = start + offset;
        int bottom = top + height;
        // For a reversed range, the top is start minus offset and the bottom is set to top minus
        // height.
        if (start > end) {
            top = start - offset;
            bottom = top - height;
        }
        widget.setFinalVertical(top, bottom);
        applyVerticalChain(depth + 1, widget, measurer);
    }

    /**
     * Vertical counterpart of matchConstraintHorizontal; both child.mTop.mTarget and
     * child.mBottom.mTarget must be set.
     */
    public static void matchConstraintVertical(int depth, ConstraintWidget layout, BasicMeasure.Measurer measurer, ConstraintWidget child) {
        float bias = child.getVerticalBiasPercent();
        ConstraintAnchor topAnchor = child.mTop;
        int topTarget = topAnchor.mTarget.getFinalValue();
        int start = topAnchor.getMargin() + topTarget;
        ConstraintAnchor bottomAnchor = child.mBottom;
        int end = bottomAnchor.mTarget.getFinalValue() - bottomAnchor.getMargin();
        if (end >= start) {
            int height = child.getHeight();
            if (child.getVisibility() != ConstraintWidget.GONE) {
                int defaultHeight = child.mMatchConstraintDefaultHeight;
                if (defaultHeight == 2) {
                    height = (int) (bias * 0.5f * (layout instanceof ConstraintWidgetContainer ? layout.getHeight() : layout.mParent.getHeight()));
                } else if (defaultHeight == 0) {
                    height = end - start;
                }
                // Same clamping as horizontally: the minimum always applies, and the maximum only
                // when it is above 0.
                height = Math.max(child.mMatchConstraintMinHeight, height);
                int maxHeight = child.mMatchConstraintMaxHeight;
                if (maxHeight > 0) {
                    height = Math.min(maxHeight, height);
                }
            }
            int position = start + (int) (bias * (end - start - height) + 0.5f);
            child.setFinalVertical(position, height + position);
            applyVerticalChain(depth + 1, child, measurer);
        }
    }

    /**
     * Resolves the vertical positions of the widgets that depend on this widget's top, bottom and baseline anchors.
     */
    public static void applyVerticalChain(int depth, ConstraintWidget widget, BasicMeasure.Measurer measurer) {
        if (widget.isVerticalSolvingPassDone()) {
            return;
        }
        // Same pre-measure rule as in the horizontal pass.
        if (!(widget instanceof ConstraintWidgetContainer) && widget.isMeasureRequested() && canSolveWidget(widget)) {
            ConstraintWidgetContainer.measure(depth, widget, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
        }
        ConstraintAnchor topAnchor = widget.getAnchor(ConstraintAnchor.Type.TOP);
        ConstraintAnchor bottomAnchor = widget.getAnchor(ConstraintAnchor.Type.BOTTOM);
        int topValue = topAnchor.getFinalValue();
        int bottomValue = bottomAnchor.getFinalValue();
        HashSet<ConstraintAnchor> topDependents = topAnchor.getDependents();
        // Top dependents are placed from topValue, mirroring the left-anchor loop: topValue 40,
        // margin 8 and height 20 give 48..68 for a child hanging by its top.
        if (topDependents != null && topAnchor.hasFinalValue()) {
            for (ConstraintAnchor anchor : topDependents) {
                ConstraintWidget child = anchor.mOwner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    ConstraintWidgetContainer.measure(nextDepth, child, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
                }
                ConstraintAnchor childTop = child.mTop;
                ConstraintAnchor childBottom = child.mBottom;
                boolean bothConnected = (anchor == childTop && childBottom.mTarget != null && childBottom.mTarget.hasFinalValue())
                        || (anchor == childBottom && childTop.mTarget != null && childTop.mTarget.hasFinalValue());
                int behavior = (child.mListDimensionBehaviors[1].ordinal() + 1);
                // Stretchable dependents pass the same eligibility test as horizontally, using
                // height limits, vertical chain membership and mMatchConstraintDefaultHeight.
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.mMatchConstraintMaxHeight >= 0 && child.mMatchConstraintMinHeight >= 0
                            && (child.getVisibility() == ConstraintWidget.GONE || child.mMatchConstraintDefaultHeight == 0 && child.mDimensionRatio == 0.0f)
                            && !child.isInVerticalChain() && !child.isInVirtualLayout() && bothConnected && !child.isInVerticalChain()) {
                        matchConstraintVertical(nextDepth, widget, measurer, child);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childTop && childBottom.mTarget == null) {
                        int start = childTop.getMargin() + topValue;
                        child.setFinalVertical(start, child.getHeight() + start);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (anchor == childBottom && childTop.mTarget == null) {
                        int end = topValue - childBottom.getMargin();
                        child.setFinalVertical(end - child.getHeight(), end);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (bothConnected && !child.isInVerticalChain()) {
                        centerVertically(nextDepth, child, measurer);
                    }
                }
            }
        }
        // A guideline stops here, so its bottom and baseline dependents are skipped and it is not
        // marked done.
        if (widget instanceof Guideline) {
            return;
        }
        HashSet<ConstraintAnchor> bottomDependents = bottomAnchor.getDependents();
        // bottomValue 300, margin 8 and height 20 place a top-attached child at 308..328 or a
        // bottom-attached one at 272..292.
        if (bottomDependents != null && bottomAnchor.hasFinalValue()) {
            for (ConstraintAnchor anchor : bottomDependents) {
                ConstraintWidget child = anchor.mOwner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    ConstraintWidgetContainer.measure(nextDepth, child, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
                }
                ConstraintAnchor childTop = child.mTop;
                ConstraintAnchor childBottom = child.mBottom;
                boolean bothConnected = (anchor == childTop && childBottom.mTarget != null && childBottom.mTarget.hasFinalValue())
                        || (anchor == childBottom && childTop.mTarget != null && childTop.mTarget.hasFinalValue());
                int behavior = (child.mListDimensionBehaviors[1].ordinal() + 1);
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.mMatchConstraintMaxHeight >= 0 && child.mMatchConstraintMinHeight >= 0
                            && (child.getVisibility() == ConstraintWidget.GONE || child.mMatchConstraintDefaultHeight == 0 && child.mDimensionRatio == 0.0f)
                            && !child.isInVerticalChain() && !child.isInVirtualLayout() && bothConnected && !child.isInVerticalChain()) {
                        matchConstraintVertical(nextDepth, widget, measurer, child);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childTop && childBottom.mTarget == null) {
                        int start = childTop.getMargin() + bottomValue;
                        child.setFinalVertical(start, child.getHeight() + start);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (anchor == childBottom && childTop.mTarget == null) {
                        int end = bottomValue - childBottom.getMargin();
                        child.setFinalVertical(end - child.getHeight(), end);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (bothConnected && !child.isInVerticalChain()) {
                        centerVertically(nextDepth, child, measurer);
                    }
                }
            }
        }
        ConstraintAnchor baselineAnchor = widget.getAnchor(ConstraintAnchor.Type.BASELINE);
        // Baseline links are followed only from a baseline that has a final value; the child's
        // baseline is set to that value plus the margin, for example 40 + 4 = 44.
        if (baselineAnchor.getDependents() != null && baselineAnchor.hasFinalValue()) {
            int baselineValue = baselineAnchor.getFinalValue();
            for (ConstraintAnchor anchor : baselineAnchor.getDependents()) {
                ConstraintWidget child = anchor.mOwner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    ConstraintWidgetContainer.measure(nextDepth, child, measurer, new BasicMeasure.Measure(), BasicMeasure.Measure.SELF_DIMENSIONS);
                }
                // Skipped here are MATCH_CONSTRAINT-height dependents that cannot be solved
                // directly and any dependent still waiting for measurement.
                if ((child.mListDimensionBehaviors[1].ordinal() + 1) == 3 && !canSolve || child.isMeasureRequested()) {
                    continue;
                }
                if (anchor == child.mBaseline) {
                    int baselinePosition = anchor.getMargin() + baselineValue;
                    // The baseline is set only when the child has one, but the child's own
                    // vertical dependents are processed either way.
                    if (child.hasBaseline()) {
                        child.setFinalBaseline(baselinePosition);
                    }
                    applyVerticalChain(nextDepth, child, measurer);
                }
            }
        }
        widget.markVerticalSolvingPassDone();
    }
}

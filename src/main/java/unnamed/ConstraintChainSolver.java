package unnamed;

import java.util.HashSet;

/**
 * Places widgets directly from anchors whose final values are already known.
 */
public final class ConstraintChainSolver {
    public static final LayoutMeasure.Result defaultAllocator = new LayoutMeasure.Result();

    /**
     * Whether the widget's size is fixed or resolvable in both directions, or in one when it has a ratio.
     */
    public static boolean canSolveWidget(LayoutWidget widget) {
        boolean canSolve = true;
        int[] behaviors = widget.dimensionBehaviors;
        int horizontal = behaviors[0];
        int vertical = behaviors[1];
        LayoutWidget parentWidget = widget.parent;
        WidgetContainer container = parentWidget != null ? (WidgetContainer) parentWidget : null;
        if (container != null) {
            int parentHorizontal = container.dimensionBehaviors[0];
        }
        if (container != null) {
            int parentVertical = container.dimensionBehaviors[1];
        }
        // A direction counts as fixed when its behavior code is 1 or 2, or it is already resolved.
        // Code 3 also counts: with default 0, no ratio and a dangling dimension, or with default 1
        // and targets resolved for the current width.
        boolean horizontalFixed = horizontal == 1 || widget.isResolvedHorizontally() || horizontal == 2
                || (horizontal == 3 && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(0))
                || (horizontal == 3 && widget.matchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.getWidth()));
        boolean verticalFixed = vertical == 1 || widget.isResolvedVertically() || vertical == 2
                || (vertical == 3 && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(1))
                || (vertical == 3 && widget.matchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.getHeight()));
        // Fails when neither direction is fixed, or when there is no positive ratio and either
        // direction is open.
        if (widget.dimensionRatio <= 0.0f || (!horizontalFixed && !verticalFixed)) {
            if (!horizontalFixed || !verticalFixed) {
                canSolve = false;
            }
        }
        return canSolve;
    }

    /**
     * Resolves the horizontal positions of the widgets that depend on this widget's left and right anchors.
     */
    public static void applyHorizontalChain(int depth, LayoutWidget widget, LayoutMeasure.Callback measurer, boolean doIt) {
        if (widget.horizontalSolved) {
            return;
        }
        // A pending measurement of this widget is taken before its dependents are visited.
        // Containers are never measured here.
        if (!(widget instanceof WidgetContainer) && widget.isMeasureRequested() && canSolveWidget(widget)) {
            WidgetContainer.measureWidget(widget, measurer, new LayoutMeasure.Result());
        }
        WidgetAnchor leftAnchor = widget.getAnchor(WidgetAnchor.Type.LEFT);
        WidgetAnchor rightAnchor = widget.getAnchor(WidgetAnchor.Type.RIGHT);
        int leftValue = leftAnchor.getFinalValue();
        int rightValue = rightAnchor.getFinalValue();
        HashSet<WidgetAnchor> leftDependents = leftAnchor.dependents;
        // Dependents are visited only once this anchor holds a final value. Otherwise leftValue
        // would not be settled.
        if (leftDependents != null && leftAnchor.hasFinalValue) {
            for (WidgetAnchor anchor : leftDependents) {
                LayoutWidget child = anchor.owner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                // The child is measured first so getWidth below returns its measured width.
                // Unsolvable children are not measured.
                if (child.isMeasureRequested() && canSolve) {
                    WidgetContainer.measureWidget(child, measurer, new LayoutMeasure.Result());
                }
                WidgetAnchor childLeft = child.left;
                WidgetAnchor childRight = child.right;
                // True when the anchor that reached the child is one side and the opposite side's
                // target is already final, so both ends of the span are known.
                boolean bothConnected = (anchor == childLeft && childRight.target != null && childRight.target.hasFinalValue)
                        || (anchor == childRight && childLeft.target != null && childLeft.target.hasFinalValue);
                int behavior = child.dimensionBehaviors[0];
                // An unsolvable child with behavior 3 is sized from the span between its anchors,
                // and only under all of these conditions. Otherwise it is left unplaced here.
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.matchConstraintMaxWidth >= 0 && child.matchConstraintMinWidth >= 0
                            && (child.visibility == 8 || child.matchConstraintDefaultWidth == 0 && child.dimensionRatio == 0.0f)
                            && !child.isInHorizontalChain() && !child.inVirtualLayout && bothConnected && !child.isInHorizontalChain()) {
                        matchConstraintHorizontal(nextDepth, widget, measurer, child, doIt);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childLeft && childRight.target == null) {
                        // Example: leftValue 100, margin 8 and width 50 give 108..158.
                        int start = childLeft.getMargin() + leftValue;
                        child.setFinalHorizontal(start, child.getWidth() + start);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (anchor == childRight && childLeft.target == null) {
                        // The child's right edge is hung off this widget's left edge. Example:
                        // leftValue 100, margin 8 and width 50 give 42..92.
                        int end = leftValue - childRight.getMargin();
                        child.setFinalHorizontal(end - child.getWidth(), end);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (bothConnected && !child.isInHorizontalChain()) {
                        centerHorizontally(nextDepth, child, measurer, doIt);
                    }
                }
            }
        }
        // A guideline propagates only from its left anchor. It returns before horizontalSolved is
        // set, so it stays unmarked.
        if (widget instanceof GuidelineWidget) {
            return;
        }
        HashSet<WidgetAnchor> rightDependents = rightAnchor.dependents;
        if (rightDependents != null && rightAnchor.hasFinalValue) {
            for (WidgetAnchor anchor : rightDependents) {
                LayoutWidget child = anchor.owner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    WidgetContainer.measureWidget(child, measurer, new LayoutMeasure.Result());
                }
                WidgetAnchor childLeft = child.left;
                WidgetAnchor childRight = child.right;
                boolean bothConnected = (anchor == childLeft && childRight.target != null && childRight.target.hasFinalValue)
                        || (anchor == childRight && childLeft.target != null && childLeft.target.hasFinalValue);
                int behavior = child.dimensionBehaviors[0];
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.matchConstraintMaxWidth >= 0 && child.matchConstraintMinWidth >= 0
                            && (child.visibility == 8 || child.matchConstraintDefaultWidth == 0 && child.dimensionRatio == 0.0f)
                            && !child.isInHorizontalChain() && !child.inVirtualLayout && bothConnected && !child.isInHorizontalChain()) {
                        matchConstraintHorizontal(nextDepth, widget, measurer, child, doIt);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childLeft && childRight.target == null) {
                        int start = childLeft.getMargin() + rightValue;
                        child.setFinalHorizontal(start, child.getWidth() + start);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (anchor == childRight && childLeft.target == null) {
                        int end = rightValue - childRight.getMargin();
                        child.setFinalHorizontal(end - child.getWidth(), end);
                        applyHorizontalChain(nextDepth, child, measurer, doIt);
                    } else if (bothConnected && !child.isInHorizontalChain()) {
                        centerHorizontally(nextDepth, child, measurer, doIt);
                    }
                }
            }
        }
        // Set only after every dependent has been visited.
        widget.horizontalSolved = true;
    }

    /**
     * Both left.target and right.target are dereferenced, so both must be set. Callers only arrive
     * here when bothConnected holds.
     */
    public static void centerHorizontally(int depth, LayoutWidget widget, LayoutMeasure.Callback measurer, boolean doIt) {
        float bias = widget.horizontalBias;
        WidgetAnchor leftAnchor = widget.left;
        int start = leftAnchor.target.getFinalValue();
        WidgetAnchor rightAnchor = widget.right;
        int end = rightAnchor.target.getFinalValue();
        int startWithMargin = leftAnchor.getMargin() + start;
        int endWithMargin = end - rightAnchor.getMargin();
        // When both targets share one position, margins are ignored and the widget is centered on
        // that point.
        if (start == end) {
            bias = 0.5f;
        } else {
            start = startWithMargin;
            end = endWithMargin;
        }
        int width = widget.getWidth();
        // Example: targets 0 and 200, margins 10 each, width 80 and bias 0.5 give span 10..190 and
        // space 100. The position is 10 + 50 = 60, so the widget sits at 60..140.
        int space = end - start - width;
        if (start > end) {
            space = start - end - width;
        }
        // Adding 0.5 rounds a positive offset to the nearest pixel. A negative space is truncated
        // toward zero instead.
        int position = (int) (space > 0 ? bias * space + 0.5f : bias * space) + start;
        // For a reversed span (start > end) the widget extends toward smaller values.
        widget.setFinalHorizontal(position, start > end ? position - width : position + width);
        applyHorizontalChain(depth + 1, widget, measurer, doIt);
    }

    /**
     * layout is the widget whose anchor reached the child. Both of the child's horizontal targets
     * must be set.
     */
    public static void matchConstraintHorizontal(int depth, LayoutWidget layout, LayoutMeasure.Callback measurer, LayoutWidget child, boolean doIt) {
        float bias = child.horizontalBias;
        WidgetAnchor leftAnchor = child.left;
        int leftTarget = leftAnchor.target.getFinalValue();
        int start = leftAnchor.getMargin() + leftTarget;
        WidgetAnchor rightAnchor = child.right;
        int end = rightAnchor.target.getFinalValue() - rightAnchor.getMargin();
        // Nothing is placed when the margins leave a negative span.
        if (end >= start) {
            int width = child.getWidth();
            // A widget with visibility 8 keeps its current width and skips the min/max limits.
            if (child.visibility != 8) {
                int defaultWidth = child.matchConstraintDefaultWidth;
                if (defaultWidth == 2) {
                    // Mode 2 takes its base size from the layout, or from the layout's parent when
                    // the layout is not a container.
                    int parentWidth = layout instanceof WidgetContainer ? layout.getWidth() : layout.parent.getWidth();
                    width = (int) (child.horizontalBias * 0.5f * parentWidth);
                } else if (defaultWidth == 0) {
                    // Mode 0 fills the span between the anchors.
                    width = end - start;
                }
                // The minimum is applied first and a positive maximum last, so the maximum wins
                // when they conflict. For example, min 120 and max 100 give 100.
                width = Math.max(child.matchConstraintMinWidth, width);
                int maxWidth = child.matchConstraintMaxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
            }
            // Example: span 10..190, width 100 and bias 0.5 give 10 + (int) 40.5 = 50, so the
            // widget sits at 50..150.
            int position = start + (int) (bias * (end - start - width) + 0.5f);
            child.setFinalHorizontal(position, width + position);
            applyHorizontalChain(depth + 1, child, measurer, doIt);
        }
    }

    /**
     * Vertical counterpart of centerHorizontally, with the same worked numbers. For a reversed
     * span the offset is subtracted and the box grows upward.
     */
    public static void centerVertically(int depth, LayoutWidget widget, LayoutMeasure.Callback measurer) {
        float bias = widget.verticalBias;
        WidgetAnchor topAnchor = widget.top;
        int start = topAnchor.target.getFinalValue();
        WidgetAnchor bottomAnchor = widget.bottom;
        int end = bottomAnchor.target.getFinalValue();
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
        if (start > end) {
            top = start - offset;
            bottom = top - height;
        }
        widget.setFinalVertical(top, bottom);
        applyVerticalChain(depth + 1, widget, measurer);
    }

    /**
     * Vertical counterpart of matchConstraintHorizontal. Mode 2 scales by the child's vertical
     * bias.
     */
    public static void matchConstraintVertical(int depth, LayoutWidget layout, LayoutMeasure.Callback measurer, LayoutWidget child) {
        float bias = child.verticalBias;
        WidgetAnchor topAnchor = child.top;
        int topTarget = topAnchor.target.getFinalValue();
        int start = topAnchor.getMargin() + topTarget;
        WidgetAnchor bottomAnchor = child.bottom;
        int end = bottomAnchor.target.getFinalValue() - bottomAnchor.getMargin();
        if (end >= start) {
            int height = child.getHeight();
            if (child.visibility != 8) {
                int defaultHeight = child.matchConstraintDefaultHeight;
                if (defaultHeight == 2) {
                    height = (int) (bias * 0.5f * (layout instanceof WidgetContainer ? layout.getHeight() : layout.parent.getHeight()));
                } else if (defaultHeight == 0) {
                    height = end - start;
                }
                height = Math.max(child.matchConstraintMinHeight, height);
                int maxHeight = child.matchConstraintMaxHeight;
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
    public static void applyVerticalChain(int depth, LayoutWidget widget, LayoutMeasure.Callback measurer) {
        if (widget.verticalSolved) {
            return;
        }
        if (!(widget instanceof WidgetContainer) && widget.isMeasureRequested() && canSolveWidget(widget)) {
            WidgetContainer.measureWidget(widget, measurer, new LayoutMeasure.Result());
        }
        WidgetAnchor topAnchor = widget.getAnchor(WidgetAnchor.Type.TOP);
        WidgetAnchor bottomAnchor = widget.getAnchor(WidgetAnchor.Type.BOTTOM);
        int topValue = topAnchor.getFinalValue();
        int bottomValue = bottomAnchor.getFinalValue();
        HashSet<WidgetAnchor> topDependents = topAnchor.dependents;
        if (topDependents != null && topAnchor.hasFinalValue) {
            for (WidgetAnchor anchor : topDependents) {
                LayoutWidget child = anchor.owner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    WidgetContainer.measureWidget(child, measurer, new LayoutMeasure.Result());
                }
                WidgetAnchor childTop = child.top;
                WidgetAnchor childBottom = child.bottom;
                boolean bothConnected = (anchor == childTop && childBottom.target != null && childBottom.target.hasFinalValue)
                        || (anchor == childBottom && childTop.target != null && childTop.target.hasFinalValue);
                int behavior = child.dimensionBehaviors[1];
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.matchConstraintMaxHeight >= 0 && child.matchConstraintMinHeight >= 0
                            && (child.visibility == 8 || child.matchConstraintDefaultHeight == 0 && child.dimensionRatio == 0.0f)
                            && !child.isInVerticalChain() && !child.inVirtualLayout && bothConnected && !child.isInVerticalChain()) {
                        matchConstraintVertical(nextDepth, widget, measurer, child);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childTop && childBottom.target == null) {
                        int start = childTop.getMargin() + topValue;
                        child.setFinalVertical(start, child.getHeight() + start);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (anchor == childBottom && childTop.target == null) {
                        int end = topValue - childBottom.getMargin();
                        child.setFinalVertical(end - child.getHeight(), end);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (bothConnected && !child.isInVerticalChain()) {
                        centerVertically(nextDepth, child, measurer);
                    }
                }
            }
        }
        // A guideline propagates only from its top anchor. Its bottom and baseline dependents are
        // not visited, and verticalSolved stays unset.
        if (widget instanceof GuidelineWidget) {
            return;
        }
        HashSet<WidgetAnchor> bottomDependents = bottomAnchor.dependents;
        if (bottomDependents != null && bottomAnchor.hasFinalValue) {
            for (WidgetAnchor anchor : bottomDependents) {
                LayoutWidget child = anchor.owner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    WidgetContainer.measureWidget(child, measurer, new LayoutMeasure.Result());
                }
                WidgetAnchor childTop = child.top;
                WidgetAnchor childBottom = child.bottom;
                boolean bothConnected = (anchor == childTop && childBottom.target != null && childBottom.target.hasFinalValue)
                        || (anchor == childBottom && childTop.target != null && childTop.target.hasFinalValue);
                int behavior = child.dimensionBehaviors[1];
                if (behavior == 3 && !canSolve) {
                    if (behavior == 3 && child.matchConstraintMaxHeight >= 0 && child.matchConstraintMinHeight >= 0
                            && (child.visibility == 8 || child.matchConstraintDefaultHeight == 0 && child.dimensionRatio == 0.0f)
                            && !child.isInVerticalChain() && !child.inVirtualLayout && bothConnected && !child.isInVerticalChain()) {
                        matchConstraintVertical(nextDepth, widget, measurer, child);
                    }
                } else if (!child.isMeasureRequested()) {
                    if (anchor == childTop && childBottom.target == null) {
                        int start = childTop.getMargin() + bottomValue;
                        child.setFinalVertical(start, child.getHeight() + start);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (anchor == childBottom && childTop.target == null) {
                        int end = bottomValue - childBottom.getMargin();
                        child.setFinalVertical(end - child.getHeight(), end);
                        applyVerticalChain(nextDepth, child, measurer);
                    } else if (bothConnected && !child.isInVerticalChain()) {
                        centerVertically(nextDepth, child, measurer);
                    }
                }
            }
        }
        WidgetAnchor baselineAnchor = widget.getAnchor(WidgetAnchor.Type.BASELINE);
        if (baselineAnchor.dependents != null && baselineAnchor.hasFinalValue) {
            int baselineValue = baselineAnchor.getFinalValue();
            for (WidgetAnchor anchor : baselineAnchor.dependents) {
                LayoutWidget child = anchor.owner;
                int nextDepth = depth + 1;
                boolean canSolve = canSolveWidget(child);
                if (child.isMeasureRequested() && canSolve) {
                    WidgetContainer.measureWidget(child, measurer, new LayoutMeasure.Result());
                }
                // Unsolvable behavior-3 children and children still waiting for measurement get no
                // baseline placement.
                if (child.dimensionBehaviors[1] == 3 && !canSolve || child.isMeasureRequested()) {
                    continue;
                }
                WidgetAnchor childBaseline = child.baseline;
                if (anchor == childBaseline) {
                    // The child's baseline lands at this widget's baseline plus the margin.
                    // Example: baseline 200, margin 0, baselineDistance 30 and height 40 give top
                    // 170 and bottom 210.
                    int baselinePosition = anchor.getMargin() + baselineValue;
                    // Without a baseline the child is not positioned, but its own dependents are
                    // still visited.
                    if (child.hasBaseline) {
                        int top = baselinePosition - child.baselineDistance;
                        int bottom = child.height + top;
                        child.positionY = top;
                        child.top.setFinalValue(top);
                        child.bottom.setFinalValue(bottom);
                        childBaseline.setFinalValue(baselinePosition);
                        child.baselineResolved = true;
                    }
                    applyVerticalChain(nextDepth, child, measurer);
                }
            }
        }
        widget.verticalSolved = true;
    }
}

/*
 * A ConstraintWidget that also serves as a Helper, holding a growable array of child widgets. add
 * appends to children while count tracks how many slots are in use, and removeAllIds resets both.
 * getFirstValue scans children in insertion order for the first assigned horizontal or vertical
 * group. dispatchAll puts every child into one WidgetGroup before passing each to
 * Grouping.findDependents, and updateConstraints does nothing.
 */
package core.nodes;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

public class ChildNodeList extends ConstraintWidget implements Helper {

	/**
	 * Only indexes below count hold children; the slots above it are null.
	 */
	public ConstraintWidget[] children = new ConstraintWidget[4];
	public int count = 0;

	// First primary (tag 0) or secondary (tag 1) value among the children that is not -1, else -1.
	public int getFirstValue(int tag) {
		for (int i = 0; i < count; i++) {
			ConstraintWidget child = children[i];
			if (tag == 0 && child.horizontalGroup != -1) return child.horizontalGroup;
			if (tag == 1 && child.verticalGroup != -1) return child.verticalGroup;
		}
		return -1;
	}

	@Override
	public void updateConstraints(ConstraintWidgetContainer state) {}

	@Override
	public void add(ConstraintWidget child) {
		if (child == this || child == null) return;
		// Doubles capacity when full: with count 4 and length 4, the array grows to 8 before the
		// fifth child is stored.
		if (count + 1 > children.length) children = Arrays.copyOf(children, children.length * 2);
		children[count++] = child;
	}

	@Override
	public void removeAllIds() {
		count = 0;
		// Nulling the slots drops references to the old children; the array keeps its grown
		// length.
		Arrays.fill(children, null);
	}

	public void dispatchAll(ArrayList<WidgetGroup> visitorCollection, int visitorFlag, WidgetGroup singleVisitor) {
		// Every child joins singleVisitor before the dependent search starts for any of them.
		for (int i = 0; i < count; i++) singleVisitor.add(children[i]);
		for (int i = 0; i < count; i++)
			Grouping.findDependents(children[i], visitorFlag, visitorCollection, singleVisitor);
	}
}

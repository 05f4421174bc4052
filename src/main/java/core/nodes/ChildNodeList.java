package core.nodes;

import java.util.ArrayList;
import java.util.Arrays;

import visitors.NodeDispatcher;
import visitors.NodeVisitor;

public class ChildNodeList extends Node implements NodeContainer {

	public Node[] children = new Node[4];
	public int count = 0;

	// First primary (tag 0) or secondary (tag 1) value among the children that is not -1, else -1.
	public int getFirstValue(int tag) {
		for (int i = 0; i < count; i++) {
			Node child = children[i];
			if (tag == 0 && child.primaryValue != -1) return child.primaryValue;
			if (tag == 1 && child.secondaryValue != -1) return child.secondaryValue;
		}
		return -1;
	}

	@Override
	public void attach(NodeState state) {}

	@Override
	public void addChild(Node child) {
		// Null and the list itself are dropped without any signal.
		if (child == this || child == null) return;
		// Grows by doubling once the array is full; starting at 4, the fifth child gives length 8
		// and the ninth gives 16.
		if (count + 1 > children.length) children = Arrays.copyOf(children, children.length * 2);
		children[count++] = child;
	}

	@Override
	public void clear() {
		count = 0;
		// Nulling the slots, not only resetting count, stops the array from holding on to removed
		// children.
		Arrays.fill(children, null);
	}

	public void dispatchAll(ArrayList<NodeVisitor> visitorCollection, int visitorFlag, NodeVisitor singleVisitor) {
		// Every child is visited first, and only after that pass are any of them dispatched, so a
		// visitor sees all direct children before any deeper node.
		for (int i = 0; i < count; i++) singleVisitor.visit(children[i]);
		for (int i = 0; i < count; i++)
			NodeDispatcher.dispatch(children[i], visitorFlag, visitorCollection, singleVisitor);
	}
}

/*
 * Holds one default walker and a root walker that delegates to that same instance.
 */
package viewtree;

public class ViewWalkers {

    private final DefaultViewTreeWalker zOrderWalker = new DefaultViewTreeWalker();
    private final RootViewTreeWalker rootWalker = new RootViewTreeWalker(zOrderWalker);

    public ViewTreeWalker getZOrderWalker() {
        return zOrderWalker;
    }

    public ViewTreeWalker getRootWalker() {
        return rootWalker;
    }

}

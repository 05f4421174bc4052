/*
 * Deprecated subclass of base.BaseFragment that declares no members of its own.
 */
package VWaCebrtHkde4zO1fcNj0Mz4ac;

@Deprecated
public class LegacyBaseFragment extends base.BaseFragment {
}

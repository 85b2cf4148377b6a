package app.ui.listener;

/**
 * Fragment that asks for its data each time it becomes visible to the user.
 */
public abstract class LazyLoadFragment extends LoadingFragment {

    public boolean userVisible;

    public boolean loaded;

    /**
     * Set once the fragment has requested its data; separate from loaded, which marks the bound view.
     */
    public boolean dataLoaded;

    /**
     * call when scroll to this fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            // Runs on every change to visible, not just the first, so loadData must cope with
            // repeat calls.
            loadData();
        } else {
            userVisible = false;
        }
    }

    /**
     * load the data.
     */
    public abstract void loadData();



}

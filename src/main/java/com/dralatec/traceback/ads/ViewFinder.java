/*
 * Finds views of a given class by depth-first search over ViewGroup children, and finds the
 * Activity hosting a view. collectViews searches under a screen id first and, when that finds
 * nothing, the whole window; collectViewTree searches any subtree. A match must be an instance of
 * the class, may be limited to listed ids, and may need a class-name prefix.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {

    // Collects views of a particular type and potentially under a particular ID in the Activity hierarchy
    public static <E extends View> void collectViews(Activity activity, Class<E> clazz,
                                                         int screenId,
                                                         String allowedViewTree,
                                                         boolean singleResult, boolean deep,
                                                         List<Integer> within,
                                                         List<E> collected) {
        // An id of -1 skips straight to the window search. Since the fallback is skipped whenever
        // collected is non-empty, items already in the list on entry also stop it.
        if (screenId != -1) {
            View rootView = activity.findViewById(screenId);
            if (clazz.isInstance(rootView)) {
                //noinspection unchecked
                collected.add((E) rootView);
                if (singleResult) return;
            }
            collectMatchingViews(rootView, clazz, allowedViewTree, singleResult, deep, within, collected);
            if (collected.size() > 0) return;
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            // Climbs to the topmost ViewGroup ancestor, so views outside the content area are
            // searched too.
            while (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
                contentView = (View) contentView.getParent();
            }
            collectMatchingViews(contentView, clazz, allowedViewTree, singleResult, deep, within, collected);
        }
    }

    public static <E extends View> void collectViewTree(View viewTree, Class<E> clazz, boolean singleViewResult, boolean recursiveDeep, List<Integer> within, List<E> collectedViews) {
        collectMatchingViews(viewTree, clazz, null, singleViewResult, recursiveDeep, within, collectedViews);
    }

    /**
     * The starting view is never tested, only its descendants. A matching child's own subtree is
     * searched only when deep is set, so by default a matching container hides matches inside it.
     * With singleResult the walk ends at the first match, even one found deep in an earlier
     * child's subtree.
     */
    public static <E extends View> void collectMatchingViews(View view, Class<E> clazz,
                                                                 String allowedViewTree,
                                                                 boolean singleResult, boolean deep,
                                                                 List<Integer> within,
                                                                 List<E> matchingViews) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View child = viewGroup.getChildAt(index);
                //noinspection unchecked
                if (matchesView(child, clazz, allowedViewTree, within)) {
                    matchingViews.add((E) child);
                    if (singleResult) return;
                    if (deep) collectMatchingViews(child, clazz, allowedViewTree, singleResult, deep, within, matchingViews);
                } else {
                    collectMatchingViews(child, clazz, allowedViewTree, singleResult, deep, within, matchingViews);
                    if (matchingViews != null && matchingViews.size() > 0 && singleResult) return;
                }
            }
        }
    }

    public static <E extends View> boolean matchesView(View view, Class<E> clazz,
                                                            String allowedViewTree,
                                                            List<Integer> within) {
        // A null or empty within list allows any id; otherwise a view with id 5 passes only if 5
        // is listed.
        return clazz.isInstance(view) &&
                (isNullOrEmpty(within) || within.contains(view.getId())) &&
                (allowedViewTree == null || view.getClass().getName().startsWith(allowedViewTree));
    }

    private static boolean isNullOrEmpty(List<Integer> ids) {
        return ids == null || ids.isEmpty();
    }

    /**
     * Climbs parents until the content view or a parent that isn't a View, then unwraps
     * ContextWrapper base contexts until an Activity appears. A null view, or a context chain
     * without an Activity, gives null.
     */
    public static Activity findActivity(View view) {
        if (view == null) return null;
        while (view.getId() != android.R.id.content) {
            if (view.getParent() instanceof View) view = (View) view.getParent();
            else break;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

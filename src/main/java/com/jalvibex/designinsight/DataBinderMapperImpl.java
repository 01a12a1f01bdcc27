/*
 * Tells the data binding library which binding to build for this module's only data-bound layout,
 * by layout id and by the root view's tag, and names the base adapters mapper as its dependency.
 */
package com.jalvibex.designinsight;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvibex.designinsight.databinding.InsightRateStarWidgetBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's one data-bound layout, insight_rate_star_widget.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.insight_rate_star_widget) {
      // The root's tag must match the generated name exactly; a missing tag and a wrong tag fail
      // with different exceptions.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/insight_rate_star_widget_0".equals(tag)) {
        return new InsightRateStarWidgetBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for insight_rate_star_widget is invalid. Received: " + tag);
    }
    // Any other layout id is not this module's, so the answer is null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The layout's root is not a merge, so there is never more than one root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: the known tag gives the layout id, and anything else gives 0.
    return "layout/insight_rate_star_widget_0".equals(tag) ? R.layout.insight_rate_star_widget : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * BR id 0 is the library's "_all" entry, popup and rate take their ids from
     * ratepopup.BindingVariables, and an id not put here looks up as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(ratepopup.BindingVariables.popup, "popup");
      sKeys.put(ratepopup.BindingVariables.rate, "rate");
    }
  }
}

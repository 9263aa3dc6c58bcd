/*
 * Binds TopicActivity's topicList field to the ViewPager with id topic_list in the given source,
 * and clears it again on unbind. bind returns a TopicActivityBinding that holds the target. unbind
 * nulls the field and the held target, so a second unbind throws IllegalStateException.
 */
package cn.rentelio.dong.topic;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TopicActivityBinding<>(target, finder, source);
  }

  protected static class TopicActivityBinding<T extends TopicActivity> implements Unbinder {
    protected T target;

    protected TopicActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.topicList = finder.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topicList = null;

      this.target = null;
    }
  }
}

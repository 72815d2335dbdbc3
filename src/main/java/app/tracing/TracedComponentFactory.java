/*
 * Lets a component's creation be timed as an Android trace section: create opens a section named
 * sectionName, delegates to the wrapped component's own factory, and closes the section once that
 * factory returns.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Wraps a component's factory so that its creation shows up as a trace section. */
public final class TracedComponentFactory<T> implements ComponentFactory<T> {

	public final String sectionName;
	public final Component<T> component;

	public TracedComponentFactory(String sectionName, Component<T> component) {
		this.sectionName = sectionName;
		this.component = component;
	}

	@Override
	public T create(ComponentContainer container) {
		try {
			Trace.beginSection(sectionName);
			return component.getFactory().create(container);
		} finally {
			// This sits in finally so the section is closed even when the delegate factory throws.
			Trace.endSection();
		}
	}
}

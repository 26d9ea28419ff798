// Stand-in for the AndroidEventBus library (org.simple.eventbus), written from this app's calls.
package org.simple.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of one parameter as receiving the events posted with its tag whose type the
 * parameter accepts.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** The tag of the events received; events posted without a tag carry {@link EventBus#DEFAULT_TAG}. */
    String tag() default EventBus.DEFAULT_TAG;

    /**
     * The library's ThreadMode also has ASYNC, which this stub lacks.
     */
    ThreadMode mode() default ThreadMode.MAIN;
}

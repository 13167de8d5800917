/*
 * Dagger scope annotation: a component marked with it keeps one instance of each binding that
 * carries the same scope.
 */
package de.brirevio.radioapp.internal.dagger.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

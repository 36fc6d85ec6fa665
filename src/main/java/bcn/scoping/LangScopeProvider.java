package bcn.scoping;

import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

/**
 * Scope provider for the language; relies entirely on the inherited declarative scoping.
 */
public class LangScopeProvider extends AbstractDeclarativeScopeProvider {
}

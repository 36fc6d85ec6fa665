/*
 * Xtext declarative formatter whose configureFormatting adds nothing to the given
 * FormattingConfig.
 */
package bcn.formatting;

import org.eclipse.xtext.formatting.impl.AbstractDeclarativeFormatter;
import org.eclipse.xtext.formatting.impl.FormattingConfig;

public class LangFormatter extends AbstractDeclarativeFormatter {

	@Override
	protected void configureFormatting(FormattingConfig c) {
	}
	
}

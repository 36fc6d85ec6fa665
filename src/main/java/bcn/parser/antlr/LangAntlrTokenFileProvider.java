/*
 * Loads the ANTLR token file as a resource through this class's own class loader, which yields
 * null if the file is not found.
 */
package bcn.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class LangAntlrTokenFileProvider implements IAntlrTokenFileProvider {

	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
		return classLoader.getResourceAsStream("bcn/parser/antlr/internal/InternalLang.tokens");
	}
}

/*
 * Connects the language's internal parser to Xtext's ANTLR parser framework. It marks whitespace
 * and both comment rules as hidden tokens, builds the internal parser over the token stream using
 * the injected grammar access, and begins parsing at the Controller rule unless another rule is
 * requested.
 */
package bcn.parser.antlr;

import bcn.parser.antlr.internal.InternalLangParser;
import bcn.services.LangGrammarAccess;

import com.google.inject.Inject;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class LangParser extends AbstractAntlrParser {

	@Inject
	private LangGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalLangParser createParser(XtextTokenStream stream) {
		return new InternalLangParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "Controller";
	}

	public LangGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(LangGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}

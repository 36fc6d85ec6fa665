/*
 * Decides which optional keywords to write when serializing a BehaviorDef, in places where the
 * model alone cannot tell whether they were present. init builds three aliases for optional
 * keyword groups from the injected grammar access. emitUnassignedTokens compares each ambiguous
 * syntax of a transition with these aliases and routes a match to its emit_ method; anything else
 * goes to plain acceptNodes. init runs through injection, and it must run before any emission
 * because the comparisons read the alias fields.
 */
package bcn.serializer;

import bcn.services.LangGrammarAccess;

import com.google.inject.Inject;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

public class LangSyntacticSequencer extends AbstractSyntacticSequencer {

	protected LangGrammarAccess grammarAccess;
	/**
	 * Each alias stands for one optional keyword group of the BehaviorDef rule, as given in the
	 * Syntax note on its emit_ method.
	 */
	protected GrammarAlias.AbstractElementAlias match_BehaviorDef___InputKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q;
	protected GrammarAlias.AbstractElementAlias match_BehaviorDef___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_3__q;
	protected GrammarAlias.AbstractElementAlias match_BehaviorDef___OutputKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q;
	
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (LangGrammarAccess) access;
		// Each alias is a GroupAlias whose second flag is set, which marks the group as optional.
		// Its token aliases are listed in grammar order, so for example 'input' '{' '}' is treated
		// as a single group.
		match_BehaviorDef___InputKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q = new GrammarAlias.GroupAlias(false, true, new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getInputKeyword_5_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getLeftCurlyBracketKeyword_5_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getRightCurlyBracketKeyword_5_3()));
		match_BehaviorDef___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_3__q = new GrammarAlias.GroupAlias(false, true, new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getLeftParenthesisKeyword_3_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getRightParenthesisKeyword_3_3()));
		match_BehaviorDef___OutputKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q = new GrammarAlias.GroupAlias(false, true, new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getOutputKeyword_6_0()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getLeftCurlyBracketKeyword_6_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getBehaviorDefAccess().getRightCurlyBracketKeyword_6_3()));
	}
	
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		// Every unassigned rule call is given an empty string as its token text.
		return "";
	}
	
	
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntax needs nothing emitted here, so the method returns
		// at once.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// The nodes between fromNode and toNode are gathered once, then filtered for each syntax
		// by getNodesFor.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (GrammarAlias.AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			// Matching uses equals against the aliases built in init. A syntax that matches none
			// of the three falls through to plain acceptNodes.
			if(match_BehaviorDef___InputKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q.equals(syntax))
				emit_BehaviorDef___InputKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_BehaviorDef___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_3__q.equals(syntax))
				emit_BehaviorDef___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_BehaviorDef___OutputKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q.equals(syntax))
				emit_BehaviorDef___OutputKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/**
	 * Syntax:
	 *     ('input' '{' '}')?
	 */
	protected void emit_BehaviorDef___InputKeyword_5_0_LeftCurlyBracketKeyword_5_1_RightCurlyBracketKeyword_5_3__q(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynNavigable transition, List<INode> nodes) {
		// Passes the group's nodes on unchanged, as the other two emit_ methods also do.
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ('(' ')')?
	 */
	protected void emit_BehaviorDef___LeftParenthesisKeyword_3_0_RightParenthesisKeyword_3_3__q(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	/**
	 * Syntax:
	 *     ('output' '{' '}')?
	 */
	protected void emit_BehaviorDef___OutputKeyword_6_0_LeftCurlyBracketKeyword_6_1_RightCurlyBracketKeyword_6_3__q(EObject semanticObject, ISyntacticSequencerPDAProvider.ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
}

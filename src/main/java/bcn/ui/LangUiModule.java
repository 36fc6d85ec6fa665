/*
 * Binds the bcn editor's services into Xtext's default UI module: the label provider for model
 * elements, a second one for index entries, the outline, quick fixes, the container state that
 * decides which models see one another, and the lexer and token definitions used for syntax
 * highlighting. Xtext picks these bindings up by the bind, provide and configure method names, so
 * each method here replaces one default of DefaultUiModule. The module is built by LangActivator,
 * together with the runtime module and the shared-state module.
 */
package bcn.ui;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.LexerUIBindings;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.impl.IOutlineTreeStructureProvider;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;

import bcn.parser.antlr.internal.InternalLangLexer;
import bcn.ui.labeling.LangDescriptionLabelProvider;
import bcn.ui.labeling.LangLabelProvider;
import bcn.ui.outline.LangOutlineTreeProvider;
import bcn.ui.quickfix.LangQuickfixProvider;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

/**
 * The language's UI module: binds the editor customizations under bcn.ui.
 */
public class LangUiModule extends DefaultUiModule {

	/**
	 * The plug-in goes on to DefaultUiModule; LangActivator passes itself here when it builds the
	 * injector.
	 */
	public LangUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}

	@Override
	public Class<? extends ILabelProvider> bindILabelProvider() {
		return LangLabelProvider.class;
	}

	@Override
	public void configureResourceUIServiceLabelProvider(Binder binder) {
		// This provider is separate from the editor's label provider: the annotation selects the
		// one that labels exported index entries rather than model elements.
		binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(LangDescriptionLabelProvider.class);
	}

	/**
	 * One class serves as both the outline tree provider and its structure provider, so it is
	 * bound twice.
	 */
	public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
		return LangOutlineTreeProvider.class;
	}

	public Class<? extends IOutlineTreeStructureProvider> bindIOutlineTreeStructureProvider() {
		return LangOutlineTreeProvider.class;
	}

	@Override
	public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
		return LangQuickfixProvider.class;
	}

	/**
	 * Models see one another by the workspace's projects, a state the workbench shares.
	 */
	public Provider<IAllContainersState> provideIAllContainersState() {
		return Access.getWorkspaceProjectsState();
	}

	/**
	 * Highlighting gets its own lexer binding, named apart from the parser's lexer, here the
	 * grammar's generated ANTLR lexer; the next method supplies the matching token definitions.
	 */
	public void configureHighlightingLexer(Binder binder) {
		binder.bind(Lexer.class).annotatedWith(Names.named(LexerUIBindings.HIGHLIGHTING)).to(InternalLangLexer.class);
	}

	public void configureHighlightingTokenDefProvider(Binder binder) {
		binder.bind(ITokenDefProvider.class).annotatedWith(Names.named(LexerUIBindings.HIGHLIGHTING)).to(AntlrTokenDefProvider.class);
	}
}

/*
 * Parses a small model in a started workbench and checks the editor services that LangUiModule
 * binds. It checks the labels of elements, the labels of exported index entries and the outline's
 * children. It also checks the quick fixes offered for a connection to the undeclared instance
 * motor, and applies one of them to the open document.
 */
package bcn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.xtext.junit4.InjectWith;
import org.eclipse.xtext.junit4.XtextRunner;
import org.eclipse.xtext.junit4.util.ParseHelper;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolution;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import bcn.LangUiInjectorProvider;
import bcn.lang.BehaviorDef;
import bcn.lang.Controller;

import com.google.inject.Inject;

@RunWith(XtextRunner.class)
@InjectWith(LangUiInjectorProvider.class)
public class UiTest {

	/**
	 * The connection names motor, which no instance declares; motor1 and motor2 are the names the
	 * fixes are expected to offer.
	 */
	static final String MODEL = "package demo\ncontroller Ctl {\n\tbehavior Motor { input { Float speed } }\n\tbehavior Source { output { Float out } }\n"
			+ "\tSource src\n\tMotor motor1\n\tMotor motor2\n\tsrc.out -> motor.speed\n}\n";

	/**
	 * The workbench is started once before any test, because the document below is opened through
	 * it.
	 */
	@BeforeClass
	public static void startWorkbench() throws Exception {
		workbench.Workbench.start();
	}

	@Inject
	private ParseHelper<Controller> parser;

	@Inject
	private ILabelProvider labels;

	@Inject
	@ResourceServiceDescriptionLabelProvider
	private ILabelProvider descriptionLabels;

	@Inject
	private IResourceDescription.Manager descriptions;

	@Inject
	private IOutlineTreeProvider outline;

	@Inject
	private IResourceValidator validator;

	@Inject
	private IssueResolutionProvider quickfixes;

	@Test
	public void editorShowsLabelsOutlineAndFixesAnUnknownInstance() throws Exception {
		Controller model = parser.parse(MODEL);
		XtextResource resource = (XtextResource) model.eResource();
		BehaviorDef motor = (BehaviorDef) model.getDecls().get(0);

		// Element labels are the plain names: the controller, the behavior and the port each show
		// only their name.
		assertEquals("Ctl", labels.getText(model));
		assertEquals("Motor", labels.getText(motor));
		assertEquals("speed", labels.getText(motor.getInputs().get(0).getPort()));

		// Exported entries are labelled as qualified name and type, for example "Ctl.Motor -
		// BehaviorDef", so the controller's name qualifies both behaviors and instances.
		List<String> exported = new ArrayList<String>();
		descriptions.getResourceDescription(resource).getExportedObjects().forEach(d -> exported.add(descriptionLabels.getText(d)));
		assertTrue(exported.toString(), exported.contains("Ctl.Motor - BehaviorDef"));
		assertTrue(exported.toString(), exported.contains("Ctl.motor1 - Instance"));

		// The outline is built from an opened document rather than from the resource alone.
		IXtextDocument document = workbench.Workbench.open(resource);
		IOutlineNode root = outline.createRoot(document);
		IOutlineNode controller = root.getChildren().get(0);
		assertEquals("Ctl", controller.getText().toString());
		List<String> children = new ArrayList<String>();
		for (IOutlineNode child : controller.getChildren()) children.add(child.getText().toString());
		// The controller has six children, the two behaviors, three instances and the connection,
		// in declaration order; only the first five labels are checked.
		assertEquals(6, children.size());
		assertTrue(children.toString(), children.subList(0, 5).equals(java.util.Arrays.asList("Motor", "Source", "src", "motor1", "motor2")));

		Issue unknown = null;
		for (Issue issue : validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl)) {
			// The issue is found by its message, which quotes the unknown name.
			if (issue.getMessage().contains("'motor'")) unknown = issue;
		}
		List<String> fixes = new ArrayList<String>();
		List<IssueResolution> resolutions = quickfixes.getResolutions(unknown);
		for (IssueResolution r : resolutions) fixes.add(r.getLabel());
		assertTrue(fixes.toString(), fixes.contains("Change to 'motor1'") && fixes.contains("Change to 'motor2'"));
		// The fix is applied by its label's position in the list; it edits the open document, so
		// the result is checked in the document's text.
		resolutions.get(fixes.indexOf("Change to 'motor2'")).apply();
		assertTrue(document.get(), document.get().contains("src.out -> motor2.speed"));
	}
}

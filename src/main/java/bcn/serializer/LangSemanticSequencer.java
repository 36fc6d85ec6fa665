/*
 * Chooses how each model object of the language is serialized, based on its class and the grammar
 * rule it appears under. createSequence is the entry point and dispatches to one sequence_ method
 * per class. Every class except JavaParam is handed to the inherited generic sequencer. JavaParam
 * is written directly, with its type and name fed to a sequence feeder in grammar order. An object
 * from another package, or one found under an unexpected rule, is reported as an invalid-context
 * diagnostic and is not serialized.
 */
package bcn.serializer;

import bcn.lang.BehaviorDef;
import bcn.lang.Connection;
import bcn.lang.Controller;
import bcn.lang.InfluenceDef;
import bcn.lang.InputPortDef;
import bcn.lang.Instance;
import bcn.lang.JavaParam;
import bcn.lang.LangPackage;
import bcn.lang.PortDef;
import bcn.lang.PortRef;
import bcn.services.LangGrammarAccess;

import com.google.inject.Inject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.serializer.acceptor.SequenceFeeder;
import org.eclipse.xtext.serializer.sequencer.AbstractDelegatingSemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISemanticNodeProvider;
import org.eclipse.xtext.serializer.sequencer.ITransientValueService;

@SuppressWarnings("all")
public class LangSemanticSequencer extends AbstractDelegatingSemanticSequencer {

	@Inject
	private LangGrammarAccess grammarAccess;
	
	@Override
	public void createSequence(EObject context, EObject semanticObject) {
		// The package identity check comes first because classifier IDs are unique only within one
		// package. An object from any other package skips the switch and falls through to the
		// diagnostic at the end.
		if (semanticObject.eClass().getEPackage() == LangPackage.eINSTANCE) switch (semanticObject.eClass().getClassifierID()) {
			case LangPackage.BEHAVIOR_DEF:
				// A BehaviorDef may be written under its own rule or wherever a Declaration is
				// expected. Connection and Instance use the same two-context check, and the
				// remaining classes accept only their own rule.
				if (context == grammarAccess.getBehaviorDefRule() ||
				   context == grammarAccess.getDeclarationRule()) {
					sequence_BehaviorDef(context, (BehaviorDef) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.CONNECTION:
				if (context == grammarAccess.getConnectionRule() ||
				   context == grammarAccess.getDeclarationRule()) {
					sequence_Connection(context, (Connection) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.CONTROLLER:
				if (context == grammarAccess.getControllerRule()) {
					sequence_Controller(context, (Controller) semanticObject); 
					return; 
				}
				else break;
			// For example, an InfluenceDef reached under the Declaration rule fails this test,
			// breaks out of the switch and ends in the invalid-context diagnostic.
			case LangPackage.INFLUENCE_DEF:
				if (context == grammarAccess.getInfluenceDefRule()) {
					sequence_InfluenceDef(context, (InfluenceDef) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.INPUT_PORT_DEF:
				if (context == grammarAccess.getInputPortDefRule()) {
					sequence_InputPortDef(context, (InputPortDef) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.INSTANCE:
				if (context == grammarAccess.getDeclarationRule() ||
				   context == grammarAccess.getInstanceRule()) {
					sequence_Instance(context, (Instance) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.JAVA_PARAM:
				if (context == grammarAccess.getJavaParamRule()) {
					sequence_JavaParam(context, (JavaParam) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.PORT_DEF:
				if (context == grammarAccess.getPortDefRule()) {
					sequence_PortDef(context, (PortDef) semanticObject); 
					return; 
				}
				else break;
			case LangPackage.PORT_REF:
				if (context == grammarAccess.getPortRefRule()) {
					sequence_PortRef(context, (PortRef) semanticObject); 
					return; 
				}
				else break;
			}
		// This is reached only when no case has returned. If no error acceptor is set, the object
		// is skipped with no report and no output.
		if (errorAcceptor != null) errorAcceptor.accept(diagnosticProvider.createInvalidContextOrTypeDiagnostic(semanticObject, context));
	}
	
	/**
	 * Hands the object to the generic sequencer, which works out the element order from the
	 * grammar itself. Every other one-line sequence_ method here does the same.
	 */
	protected void sequence_BehaviorDef(EObject context, BehaviorDef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Connection(EObject context, Connection semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Controller(EObject context, Controller semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InfluenceDef(EObject context, InfluenceDef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_InputPortDef(EObject context, InputPortDef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_Instance(EObject context, Instance semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	/**
	 * <pre>
	 * Constraint:
	 *     (type=JavaType name=ID)
	 * </pre>
	 */
	protected void sequence_JavaParam(EObject context, JavaParam semanticObject) {
		// Missing values are reported but do not stop the method. The feeder below is still called
		// with whatever getType and getName return.
		if (errorAcceptor != null) {
			if (transientValues.isValueTransient(semanticObject, LangPackage.Literals.JAVA_PARAM__TYPE) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LangPackage.Literals.JAVA_PARAM__TYPE));
			if (transientValues.isValueTransient(semanticObject, LangPackage.Literals.JAVA_PARAM__NAME) == ITransientValueService.ValueTransient.YES)
				errorAcceptor.accept(diagnosticProvider.createFeatureValueMissing(semanticObject, LangPackage.Literals.JAVA_PARAM__NAME));
		}
		// The feeder is built over both the object and this node provider, which supplies the
		// object's existing parse nodes.
		ISemanticNodeProvider.INodesForEObjectProvider nodes = createNodeProvider(semanticObject);
		SequenceFeeder feeder = createSequencerFeeder(semanticObject, nodes);
		// Values must be fed in the order of the constraint above: type first through the JavaType
		// rule call, then name through the ID terminal.
		feeder.accept(grammarAccess.getJavaParamAccess().getTypeJavaTypeParserRuleCall_0_0(), semanticObject.getType());
		feeder.accept(grammarAccess.getJavaParamAccess().getNameIDTerminalRuleCall_1_0(), semanticObject.getName());
		// Closes the sequence once both values have been fed.
		feeder.finish();
	}
	
	
	protected void sequence_PortDef(EObject context, PortDef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
	
	
	protected void sequence_PortRef(EObject context, PortRef semanticObject) {
		genericSequencer.createSequence(context, semanticObject);
	}
}

package bcn.validation;

/**
 * Place for custom validation rules.
 */
public class LangJavaValidator extends AbstractLangJavaValidator {

}

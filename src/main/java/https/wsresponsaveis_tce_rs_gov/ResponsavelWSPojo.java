/*
 * Declares an empty type here, holding no fields and no behaviour.
 */
package https.wsresponsaveis_tce_rs_gov;

public class ResponsavelWSPojo
{
}

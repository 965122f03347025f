/*
 * Declares an empty type whose nested Mensagens class is empty as well.
 */
package https.wsresponsaveis_tce_rs_gov;

public class ResponsaveisWSPojo
{
  public static class Mensagens
  {
  }
}

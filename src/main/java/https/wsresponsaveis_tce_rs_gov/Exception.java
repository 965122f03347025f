package https.wsresponsaveis_tce_rs_gov;

/**
 * Detalhe da falha do servico (o getFaultInfo de https.wsresponsaveis_tce_rs_gov_br.Exception). A
 * mensagem vai no texto da falha.
 */
public class Exception
{
}

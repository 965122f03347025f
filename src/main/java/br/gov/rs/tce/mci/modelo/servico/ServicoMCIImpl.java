/*
 * Serves one remessa's data through oracle.jbo view objects and raw SQL run with executeCommand,
 * all sharing the module's single transaction. Most readers re-execute RemessasMCIView, take its
 * first row and return one attribute, turning any exception into "", 0 or false. Writers either
 * set attributes on view rows or run INSERT, UPDATE and DELETE statements, then commit, or roll
 * back and throw PersistenciaException. Views found by name belong to the module, so a where
 * clause set by one method stays in force for the next caller of that view. Edits made without a
 * commit, such as by atualizaCampoRemessa, are written by whichever later call commits the
 * transaction.
 */
package br.gov.rs.tce.mci.modelo.servico;

import br.gov.rs.tce.adf.servico.TCEApplicationModeluImpl;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.servico.acessodados.CadcontinternoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesConsultaCNPJImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.FormacaoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.FormregulacaoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.NroHabitantesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.ObservacoesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.PerguntasViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.PeriodoViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewImpl;
import br.gov.rs.tce.mci.modelo.servico.acessodados.RespostasRemessasViewImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.ws.responsaveis.client.ResponsaveisWSClient;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServicoMCIImpl extends TCEApplicationModeluImpl implements ServicoMCI {
	
	/**
	 * Used only by setEscolhidoPre to log a failed web service call.
	 */
	private static Log log= LogFactory.getLog(ServicoMCIImpl.class);

    public static void main(String[] args) {
        // Starts the module tester for this package with the configuration named ServicoMCIDerby.
        launchTester("br.gov.rs.tce.mci.modelo.servico", "ServicoMCIDerby");
    }

    public ServicoMCIImpl() {
    }
    
    /**
     * Builds a Remessa from the first row of a temporary query view plus the extended answer read
     * by getRespPergunta. Throws ConfiguracaoException when the view cannot be created or the
     * table has no row. The temporary view is removed whether or not an exception escapes.
     */
    public Remessa getRemessaPrincipal() {
    	/* Recupera a remessa principal e a unica. 
		 * Observar que mesmo a possiblidade de mais de uma remessa, por qualquer motivo, exisa no Banco, so a primeira e considerer 
		 */
		Row remessaRow = null;
		ViewObject remessasView = null;
		Remessa remessa = null;
		try {
			 // The view is built from a raw statement, so attributes are read by column name
			 // (CD_ENTIDADE) rather than by view attribute name. It is removed in the finally
			 // block so that a later call can create it again under the same name.
			 remessasView = createViewObjectFromQueryStmt("RemessaPrincipal", "SELECT * FROM MCI.MCI_REMESSASMCI");
			if (remessasView == null) {
				throw new ConfiguracaoException("Não foi possível recuperar o ViewObject de Remessas: RemesssasMCIView");
			}
			
			remessasView.executeQuery();
			remessaRow = remessasView.first();
			if (remessaRow == null) {
				throw new ConfiguracaoException("Não foi possível recuperar a Remessas Principal");
			}
			remessa = new Remessa();

			// Numeric columns arrive as BigDecimal, and intValue drops any fraction. A null column
			// throws NullPointerException, which is not caught here and leaves the method after
			// the view is removed.
			Integer cdEntidade = new Integer(((BigDecimal)remessaRow.getAttribute("CD_ENTIDADE")).intValue());
			if (cdEntidade != null) {
				remessa.setCdEntidade(cdEntidade);
			}
			
			Integer anoExercicio = new Integer(((BigDecimal)remessaRow.getAttribute("ANO_EXERCICIO")).intValue());
			if (anoExercicio != null) {
				remessa.setAnoExercicio(anoExercicio);
			}
			
			Integer cdPeriodo = new Integer(((BigDecimal)remessaRow.getAttribute("CD_PERIODO")).intValue());
			if (cdPeriodo != null) {
				remessa.setPeriodoInformacoes(cdPeriodo);
			}
			
			// Text columns are copied as they are, null included.
			String tpSetor = (String) remessaRow.getAttribute("PODER");
			remessa.setTipoSetor(tpSetor);

			String tpEntrega = (String) remessaRow.getAttribute("TPENTREGA");
			remessa.setTipoEntrega(tpEntrega);

			String ehEncMand = (String) remessaRow.getAttribute("EHENCMANDATO");
			remessa.setEhEncMandato(ehEncMand);
			
			// getRespPergunta returns "" rather than null for a missing row, a null attribute or
			// an error, so length() is safe here. An empty answer leaves the percentage unset. The
			// call also replaces the where clause on RespostasRemessasView.
			String perc = getRespPergunta("UC022_t1p01", false, true);
			if (perc.length() != 0)
				remessa.setPercentual(perc);
			// TODO: ler demais campo da remessas e montar objeto remessa com esses valores
			// Cuidado com os campo data.
		} finally {
			if (remessasView != null) {
				remessasView.remove();
			}
		}
		return remessa;
    }

    /**
     * Retorna o codigo de barras original da remessa.
     */
	public String getCodBarrasMCIOriginal() {
		// TODO: para SIAC
		return null;
	}


    /**
     * Container's getter for CadcontinternoView
     */
    public CadcontinternoViewImpl getCadcontinternoView() {
        return (CadcontinternoViewImpl) findViewObject("CadcontinternoView");
    }

    /**
     * Container's getter for EntidadesView
     */
    public EntidadesViewImpl getEntidadesView() {
        return (EntidadesViewImpl) findViewObject("EntidadesView");
    }


    /**
     * Container's getter for FormregulacaoView
     */
    public FormregulacaoViewImpl getFormregulacaoView() {
        return (FormregulacaoViewImpl) findViewObject("FormregulacaoView");
    }

    /**
     * Container's getter for ObservacoesView
     */
    public ObservacoesViewImpl getObservacoesView() {
        return (ObservacoesViewImpl) findViewObject("ObservacoesView");
    }

    /**
     * Container's getter for PerguntasView
     */
    public PerguntasViewImpl getPerguntasView() {
        return (PerguntasViewImpl) findViewObject("PerguntasView");
    }

    /**
     * Container's getter for PeriodoView
     */
    public PeriodoViewImpl getPeriodoView() {
        return (PeriodoViewImpl) findViewObject("PeriodoView");
    }

    /**
     * Container's getter for RespostasRemessasView
     */
    public RespostasRemessasViewImpl getRespostasRemessasView() {
        return (RespostasRemessasViewImpl) findViewObject("RespostasRemessasView");
    }

    /**
     * Container's getter for RemessasMCIView
     */
    public RemessasMCIViewImpl getRemessasMCIView() {
        return (RemessasMCIViewImpl) findViewObject("RemessasMCIView");
    }

    /**
     * Container's getter for EntidadesConsultaCNPJ
     */
    public EntidadesConsultaCNPJImpl getEntidadesConsultaCNPJ() {
        return (EntidadesConsultaCNPJImpl) findViewObject("EntidadesConsultaCNPJ");
    }

    /**
     * Container's getter for FormacaoView
     */
    public FormacaoViewImpl getFormacaoView() {
        return (FormacaoViewImpl) findViewObject("FormacaoView");
    }
    

	/**
	 * A null code does nothing. Otherwise it writes the code into every CadcontinternoView row and
	 * commits.
	 */
	public void atualizaCdEntidade(Integer cdEnt) {
		try {		
			if(cdEnt != null){
			ViewObject vo = findViewObject("CadcontinternoView");

			vo.executeQuery();
		
			// first() followed by previous() places the cursor before the first row, so the
			// hasNext/next loop below also visits the first row. With rows A and B, next() returns
			// A and then B.
			vo.first();
			vo.previous();

			while (vo.hasNext()) {
				Row linha = vo.next();
				if (linha != null) {
					linha.setAttribute("CdEntidade", cdEnt.intValue());
				}
			}
			// All row edits are committed together. Any exception rolls back the pending changes
			// and is rethrown as PersistenciaException with code 10029.
			getTransaction().commit();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			getTransaction().rollback();
			throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"},e);
        }
	}

	
	public int getNroResponsaveis() {
		try {

			int retorno = 0;
			ViewObject vo = findViewObject("CadcontinternoView");
			// Counts only the rows flagged Ehresp = 'S'.
			vo.setWhereClause("Ehresp = 'S'");			
			vo.executeQuery();
			retorno = vo.getRowCount();
			
			// Reseta a querys			
			vo.setWhereClause(null);
			// Clearing the filter and re-querying restores the full row set for other users of
			// this shared view.
			vo.setWhereClauseParams(null);
			vo.executeQuery();
			
			return retorno;
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"},e);
        }
	}


	public int getCPFCadastrado(String cpf) {
		int retorno = 0;
		// A separate view built from the same definition carries the CPF filter, so the shared
		// CadcontinternoView keeps its own where clause. It is removed in finally.
		ViewObject voCpfContInterno =  createViewObject("CpfContInterno",getCadcontinternoView().getDefFullName());
		try {
			voCpfContInterno.setWhereClause("CPF = ?");				
			// Index 0 binds the single '?' in the clause. A count of 0 means the CPF is not
			// registered.
			voCpfContInterno.setWhereClauseParam(0, cpf);
			voCpfContInterno.executeQuery();
			retorno = voCpfContInterno.getRowCount();
		} catch (Exception e) {
			e.printStackTrace();
			throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o CodEntidade no CadConsInterno"},e);			
		} finally {
			if(voCpfContInterno!=null){
				voCpfContInterno.remove();
			}
		}
		return retorno;
	}

	/**
	 * The flags choose the result. When resposta is true it returns Resposta. Otherwise, when
	 * respExt is true it returns RespostaExt, and when both are false it returns "". For example,
	 * ("A", false, true) returns the extended text. A null attribute becomes "" through
	 * ObjectUtils.toString, and any exception also yields "".
	 */
	public String getRespPergunta(String codPergunta, boolean resposta, boolean respExt){
		Row respostaRow = null;
		try {
			if (codPergunta == null) {
				return "";
			}
			
			ViewObject vo = findViewObject("RespostasRemessasView");
			// This replaces the shared view's where clause and leaves it set after return, so
			// later readers of RespostasRemessasView see only this question.
			vo.setWhereClause("CD_PERGUNTA = '"+escapaAspas(codPergunta)+"'");
			vo.executeQuery();
			respostaRow = vo.first();

			if (respostaRow == null) {
				return "";
			}
			if (resposta) {
				return ObjectUtils.toString(respostaRow.getAttribute("Resposta"));
			}
			if (!respExt) {
				return "";
			}
			return ObjectUtils.toString(respostaRow.getAttribute("RespostaExt"));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Re-queries and reads the first remessa row. A poder of "P" in any case selects
	 * CodBarrasmod9, and any other value selects CodBarrasmod14. A null poder throws inside the
	 * try and yields "". A null attribute is returned as null.
	 */
	public String buscaCodBarras(String poder) {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow == null) {
				return "";
			}
			if (poder.equalsIgnoreCase("P")) {
				return (String) remessaRow.getAttribute("CodBarrasmod9");
			}
			return (String) remessaRow.getAttribute("CodBarrasmod14");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}	

	/**
	 * Same first-row pattern, returning the CodBarras attribute, or "" when there is no row or an
	 * error occurs.
	 */
	public String buscaCodBarrasMCI() {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow == null) {
				return "";
			}
			return (String) remessaRow.getAttribute("CodBarras");

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

    /**
     * Same first-row pattern, returning Possuirpps, or "" when there is no row or an error occurs.
     */
    public String buscaRPPS() {
        try {
            ViewObject remessasView = findViewObject("RemessasMCIView");
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            if (remessaRow == null) {
                return "";
            }
            return (String) remessaRow.getAttribute("Possuirpps");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
	
	/**
	 * Same first-row pattern, returning NomeEntidade, or "" when there is no row or an error
	 * occurs.
	 */
	public String buscaNomeEntidade() {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow == null) {
				return "";
			}
			return (String) remessaRow.getAttribute("NomeEntidade");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Returns 0 when there is no row or the attribute is not an Integer, since the
	 * ClassCastException is caught. It returns null when the attribute itself is null.
	 */
	public Integer buscaCdEntidade() {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow != null) {
				return (Integer) remessaRow.getAttribute("CdEntidade");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Integer(0);
	}

	/**
	 * No row gives 0. A null CdPeriodo throws NullPointerException on unboxing, which is caught
	 * and also gives 0.
	 */
	public int buscaPeriodo() {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow == null) {
				return 0;
			}
			return ((Integer) remessaRow.getAttribute("CdPeriodo")).intValue();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Same rule as buscaPeriodo, applied to AnoExercicio.
	 */
	public int buscaAnoExercicio() {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();
			if (remessaRow == null) {
				return 0;
			}
			return ((Integer) remessaRow.getAttribute("AnoExercicio")).intValue();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Updates the answer row for the question if one exists, otherwise inserts one, and commits
	 * either way. Returns false on any exception after validation, including the
	 * PersistenciaException thrown by the insert branch, because the outer catch also catches it.
	 */
	public boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta) {
		// Only a one-character answer is accepted. This check sits outside the try, so its
		// exception reaches the caller instead of becoming false.
		if (resposta == null || resposta.length() != 1) {
			throw new PersistenciaException("10029", new Object[]{"Erro ao inserir na tabela Respostas: valor de resposta inválido"});
		}
		try {
			ViewObject respostasView = findViewObject("RespostasRemessasView");
			// This leaves the shared RespostasRemessasView filtered on this question, just as
			// getRespPergunta does.
			respostasView.setWhereClause("CD_PERGUNTA = '"+escapaAspas(pergunta)+"'");
			respostasView.executeQuery();
			Row respostaRow = respostasView.first();
			if (respostaRow != null) {
				respostaRow.setAttribute("CdPergunta", pergunta);
				// A null respExt throws NullPointerException here, which the outer catch turns
				// into false.
				if (respExt.length() == 0) {
					respostaRow.setAttribute("RespostaExt", "");
				} 
				else {
					// A lowercase "x" is stored as "X". Any other text is stored unchanged.
					if (respExt.equalsIgnoreCase("X")) {
						respostaRow.setAttribute("RespostaExt", "X");
					} 
					else {							
						respostaRow.setAttribute("RespostaExt", respExt);
					}
				}
				respostaRow.setAttribute("CdEntidade", remessa.getCdEntidade());
				respostaRow.setAttribute("Resposta", resposta);
				getTransaction().commit();
			} 
			else {							
				try {
					// The entity code is concatenated unquoted as a number, and the text values
					// are quote-escaped.
					executeCommand("INSERT INTO MCI.MCI_RESPOSTAS_REMESSAS (CD_PERGUNTA, CD_ENTIDADE, RESPOSTA, RESPOSTA_EXT) VALUES ('"+escapaAspas(pergunta)+"',"+remessa.getCdEntidade()+",'"+escapaAspas(resposta)+"', '"+escapaAspas(respExt)+"')");
					getTransaction().commit();				
				} catch (Exception e) {
					// Rolls back and throws, but the outer catch below still catches this and
					// returns false.
					getTransaction().rollback(); 
					throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
				 }
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}	
	
	/**
	 * Inserts one observation row and commits. On failure it rolls back and throws
	 * PersistenciaException instead of returning false, so the method returns only true.
	 */
	public boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs) {
			try {
				executeCommand("INSERT INTO MCI.MCI_OBSERVACOES (CD_OBSERVACOES, CD_ENTIDADE, OBSERVACOES) VALUES ('"+escapaAspas(tpObs)+"', "+remessa.getCdEntidade()+", '"+escapaAspas(textoObs)+"')");
				getTransaction().commit();				
	            return true;
			} catch (Exception e) {				
				getTransaction().rollback();
				throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
			}
    }	
	
	/**
	 * Stores the code in one column and a single space in the other. "P", in any case, selects
	 * CodBarrasmod9, and anything else selects CodBarrasmod14. With no remessa row or a null
	 * poder, the resulting NullPointerException is rolled back and rethrown as
	 * PersistenciaException.
	 */
	public boolean insereCodBarras(String codBarras, String poder) {
		try {
			ViewObject remessasView = findViewObject("RemessasMCIView");
			remessasView.executeQuery();
			Row remessaRow = remessasView.first();			
			if (poder.equalsIgnoreCase("P")) {
				remessaRow.setAttribute("CodBarrasmod9", codBarras);
				remessaRow.setAttribute("CodBarrasmod14", " ");
			}
			else {
				remessaRow.setAttribute("CodBarrasmod9", " ");
				remessaRow.setAttribute("CodBarrasmod14", codBarras);
			}
			
			getTransaction().commit();
			
			return true;
		
		} catch (Exception e) {
			e.printStackTrace();
			getTransaction().rollback();
			throw new PersistenciaException("10029", new Object[]{"Erro ao inserir o Código de Barras"},e);
        }
	}
	
    /**
     * Sets the named attribute on the current remessa row to today's date and does not commit. A
     * null name, no current row or any error leaves the row untouched, and errors are only
     * printed.
     */
    public void atualizaDataGravacao(String nomeCampo, String valor) {
		try {
			if (nomeCampo != null) {
				ViewObject vo = findViewObject("RemessasMCIView");
				Row r = vo.getCurrentRow();
				
				if (r != null) {
					Calendar cal = Calendar.getInstance (
                            TimeZone.getTimeZone ("America/Sao_Paulo"),
                            new Locale ("pt", "BR"));                    
					Date dataAtual= cal.getTime();
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					df.setLenient(true);
					// Formatting to yyyy-MM-dd and parsing back with java.sql.Date.valueOf drops
					// the time of day, so only the calendar date is stored.
					String dataDerby= df.format(dataAtual);
					r.setAttribute(nomeCampo, java.sql.Date.valueOf(dataDerby));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets a text attribute on the current remessa row without committing, so it is written by the
	 * next commit on this transaction. A null name or no current row does nothing, and errors are
	 * printed and swallowed.
	 */
	public void atualizaCampoRemessa(String nomeCampo, String valor) {
		try {
			if (nomeCampo != null) {
				ViewObject vo = findViewObject("RemessasMCIView");
				Row r = vo.getCurrentRow();
				
				if (r != null) {
					r.setAttribute(nomeCampo, valor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Date overload with the same rules. The value is stored as given, time of day included.
	 */
	public void atualizaCampoRemessa(String nomeCampo, Date data) {
		try {
			if (nomeCampo != null) {
				ViewObject vo = findViewObject("RemessasMCIView");
				Row r = vo.getCurrentRow();
				
				if (r != null) {
					r.setAttribute(nomeCampo, data);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Looks up the entity's Nome by the remessa's code. It returns "" when there is no current
	 * row, for a null remessa or on any error. This leaves EntidadesView filtered on that code.
	 */
	public String getNomeEntidade(Remessa remessa) {
		try {
			ViewObject vo = findViewObject("EntidadesView");
			vo.setWhereClause("CD_ENTIDADE = "+remessa.getCdEntidade());
			vo.executeQuery();
			
			Row r = vo.getCurrentRow();
			
			if (r == null) {
				return "";
			}
			return (String) r.getAttribute("Nome");
		} catch (Exception e){
			e.printStackTrace();
			return "";
		}	
	}

	/**
	 * Reads the habitant count from the first row, truncated to int. No row, a null value or any
	 * error gives 0.
	 */
	public int getNroHabitantes() {
		try {
			ViewObject vo = findViewObject("NroHabitantesView");
			Row r = vo.first();
			
			if (r == null) {
				return 0;
			}
			return ((BigDecimal)r.getAttribute("NRO_HABITANTES")).intValue();
		} catch (Exception e){
			e.printStackTrace();
			return 0;
		}	
	}

	/**
	 * Deletes every answer and observation row without committing, so the deletes stay pending
	 * until the caller commits. On failure it rolls back and throws.
	 */
	public void limpaTabelas(int cdEntidade) {
		try {			
			executeCommand("DELETE FROM MCI.MCI_RESPOSTAS_REMESSAS");			
			executeCommand("DELETE FROM MCI.MCI_OBSERVACOES");						
		
		} catch (Exception e) {	
			e.printStackTrace();
			getTransaction().rollback(); 
			throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"},e);
	    }	
	}
	
	/**
	 * Deletes every row of both control tables without committing. On failure it prints a message,
	 * rolls back and throws.
	 */
	public void limpaTabelasContInterno(){
		try {
			executeCommand("DELETE FROM MCI.MCI_CADCONTINTERNO");
			executeCommand("DELETE FROM MCI.MCI_FORMREGULACAO");
			
		} catch (Exception e) {
			System.out.println("Erro na deleção");
			getTransaction().rollback(); 
			throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
		}
	}

	/**
	 * Blanks both barcode columns on every remessa row and commits them together.
	 */
	public void limpaCodBarras(){
		try {
			executeCommand("UPDATE MCI.MCI_REMESSASMCI SET COD_BARRASMOD9=''");
			executeCommand("UPDATE MCI.MCI_REMESSASMCI SET COD_BARRASMOD14=''");
			getTransaction().commit();	
		} catch (Exception e) {
			System.out.println("Erro na deleção");
			getTransaction().rollback(); 
			throw new PersistenciaException("10029", new Object[]{"Erro na limpeza tabela Respostas"});
		}
	}	
	
	public void atualizaCadContInterno(){
		try {
			ViewObject vo = findViewObject("RemessasMCIView");
			Row r = vo.getCurrentRow();
			// Copies the current remessa's CdEntidade into every row. With no current row the call
			// fails, and the failure is rolled back and rethrown.
			executeCommand("UPDATE MCI.MCI_CADCONTINTERNO SET CD_ENTIDADE="+r.getAttribute("CdEntidade"));				
			getTransaction().commit();	
		}catch (Exception e){
			System.out.println("Erro na deleção");
			getTransaction().rollback(); 
			throw new PersistenciaException("10029", new Object[]{"Erro na atualização da tabela CadContInterno"}, e);
		}
	
	}
	
	
    /**
     * Container's getter for NroHabitantesView
     */
    public NroHabitantesViewImpl getNroHabitantesView() {
        return (NroHabitantesViewImpl) findViewObject("NroHabitantesView");
    }
    
    
    /**
     * @see br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI#limpaRemessa()
     */
	public void limpaRemessa() {
		// A single commit at the end makes this cleanup all-or-nothing. The opening rollback drops
		// pending row edits so they are not committed along with the deletes. A failure in any
		// step is rolled back, so no table is left half emptied, and rethrown to the caller.
		try {
			getTransaction().rollback();
			// Neither helper commits, so their deletes join this transaction and become final only
			// at the commit below.
			limpaTabelas(0);
			limpaTabelasContInterno();
			executeCommand("delete from mci.mci_remessasmci");
			getTransaction().commit();
		} catch(Exception e) {
			e.printStackTrace();
			getTransaction().rollback();
			throw new PersistenciaException("10029", new Object[]{"Erro na limpeza das tabelas da remessa"}, e);
		}
        
    }
	
	
    /**
     * Inclui uma nova remessa na tabela MCI_REMESSASMCI
     *
     * @param remessaInfo dados de RemessaInfo para dados iniciais da Remessa
     */
    public void insereRemessa(RemessaInfo remessaInfo) throws Exception {
    	// verifica se a remessa já existe no banco de dados
    	Key k = new Key(new Object[]{new BigDecimal(remessaInfo.getCodigoEntidade()+"")});
    	// The key is the entity code as a BigDecimal. A row already found under it aborts with
    	// MCIRuntimeException before anything is created.
    	ViewObject viewRemessa = findViewObject("RemessasMCIView");
    	Row testrow = viewRemessa.getRow(k);
    	
    	if(testrow != null) {
    		throw new MCIRuntimeException("Impossivel inserir remessa já existente");
    	}
    	
    	viewRemessa.executeQuery();
		Row remessaRow = viewRemessa.createRow();
		
		remessaRow.setAttribute("CdEntidade", remessaInfo.getCodigoEntidade());
		remessaRow.setAttribute("AnoExercicio", remessaInfo.getAnoExercicio());
		// Converts the generation date to java.sql.Date, or stores null when it is absent. A new
		// remessa always starts with SituacaoCarga 0.
		remessaRow.setAttribute("DtGravacao", remessaInfo.getDataGeracao()==null? null : new java.sql.Date(remessaInfo.getDataGeracao().getTime()));
		remessaRow.setAttribute("CodBarras", remessaInfo.getCodBarrasMCI());
		remessaRow.setAttribute("Tpentrega", remessaInfo.getTipoEntrega());
		remessaRow.setAttribute("VersaoMci", remessaInfo.getVersao());
		remessaRow.setAttribute("SituacaoCarga", new Integer(0));
		remessaRow.setAttribute("CdPeriodo", Integer.valueOf(remessaInfo.getCodPeriodo()));
		remessaRow.setAttribute("Poder", remessaInfo.getTipoOrgao());

    	ViewObject viewEntidades = findViewObject("EntidadesView");
    	viewEntidades.setWhereClause("cd_entidade = "+remessaInfo.getCodigoEntidade());
    	viewEntidades.executeQuery();
    	// When no entity matches, rowEntidade is null and the log line throws
    	// NullPointerException, which leaves the method before insertRow is reached.
    	Row rowEntidade = viewEntidades.first();
    	System.out.println("ServicoMCIImpl.insereRemessa row:"+rowEntidade+"/"+rowEntidade.getAttribute("Nome")+" / data: "+remessaInfo.getDataGeracao());
    	remessaRow.setAttribute("NomeEntidade", rowEntidade.getAttribute("Nome"));
    	
    	// Must run before insertRow so that the row is inserted with EscolhidoPre already set.
    	this.setEscolhidoPre(remessaRow, remessaInfo);
		
		viewRemessa.insertRow(remessaRow);
		
		System.out.println("ServicoMCIImpl.insereRemessa: getCodigoEntidade():"+remessaInfo.getCodigoEntidade()+
				"; getAnoExercicio():"    +remessaInfo.getAnoExercicio()+
				"; getDataGeracao():"     +remessaInfo.getDataGeracao()+
				" barras:"+remessaInfo.getCodBarrasMCI()+
				"; remessaInfo.getTipoEntrega():"    +remessaInfo.getTipoEntrega()+
				"; remessaInfo.getVersao():"         +remessaInfo.getVersao()+
				"; remessaInfo.getCodPeriodo():"     +remessaInfo.getCodPeriodo()+
				"; poder:"    +remessaInfo.getTipoOrgao()
		);
		// One commit writes the new row, and it also writes any other pending edits in the
		// transaction.
		getTransaction().commit();
		
		//confere a remessa inserida
		viewRemessa.executeQuery();
	    	testrow = viewRemessa.first();
}
    
    /**
     * Fills EscolhidoPre from the responsaveis web service, looked up by entity code as a long.
     * Any RuntimeException, including a NullPointerException from a null result, falls back to
     * "S". Checked exceptions propagate to insereRemessa.
     */
    private void setEscolhidoPre(Row remessaRow, RemessaInfo remessaInfo) throws Exception {
    	try {
    		ResponsaveisWSClient.initalize();
    		EntidadeWSPojo entidade = ResponsaveisWSClient.buscarDadosEntidade(remessaInfo.getCodigoEntidade().longValue());
    		remessaRow.setAttribute("EscolhidoPre", entidade.getEscolhidoPre());
    	} catch (RuntimeException e) {
    		// Em caso de falha no webservice, assume "S"
			log.warn("Erro ao setar escolhido/consultar webservice: "+e.getMessage(), e);
    		remessaRow.setAttribute("EscolhidoPre", "S");
    	}
    }

    // Duplica aspas simples para uso seguro em literais SQL
    private static String escapaAspas(String valor) {
    	// For example, d'agua becomes d''agua, which SQL reads back as a single quote inside the
    	// literal. Null is returned as null.
    	return valor == null ? null : valor.replace("'", "''");
    }

}

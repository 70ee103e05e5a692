// Runs inside Maven (gmavenplus, phase generate-sources): copies src/main/java into target/src-main, less the
// first-commit files that build/left-out.txt names (glob patterns relative to src/main/java; '#' starts a
// comment; a pattern after '!' keeps what it matches in the build), and makes that copy and stubs/android the compile roots of both kotlinc and javac.
import java.nio.file.*

def base = project.basedir.toPath()
def src = base.resolve('src/main/java')
def out = Paths.get(project.build.directory, 'src-main')
def fs = FileSystems.default
def lines = base.resolve('build/left-out.txt').toFile().readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
def globs = lines.findAll { !it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it) }
def keep = lines.findAll { it.startsWith('!') }.collect { fs.getPathMatcher('glob:' + it.substring(1)) }
if (Files.exists(out)) out.toFile().deleteDir()
int kept = 0, left = 0
Files.walk(src).filter { Files.isRegularFile(it) }.each { f ->
  def rel = src.relativize(f)
  if (globs.any { it.matches(rel) } && !keep.any { it.matches(rel) }) { left++; return }
  def dest = out.resolve(rel.toString())
  Files.createDirectories(dest.parent)
  Files.copy(f, dest)
  kept++
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.toString())
def stubs = base.resolve('stubs/android')
if (Files.isDirectory(stubs)) project.addCompileSourceRoot(stubs.toString())
log.info("sources.groovy: ${kept} files in the build, ${left} left out (build/left-out.txt)")

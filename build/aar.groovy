// Runs inside Maven (gmavenplus, phase initialize, after Maven resolved the project's own graph).
// 1. Walks the POMs of every <type>aar</type> dependency Gradle-style (highest version wins, the
//    <dependencyManagement> version wins over both, hard ranges like [1.9.3] ignored, a dependency
//    named as jar whose POM says <packaging>aar</packaging> fetched as .aar), since Maven itself
//    cannot: androidx/Dagger POMs name AARs without <type>aar</type> and pin siblings with ranges.
// 2. Unpacks each AAR (classes.jar, libs/, res/, AndroidManifest.xml, R.txt) into target/aar/.
// 3. Puts classes.jar (and libs/*.jar) on the compile/test class path by adding jar-typed artifacts
//    to the project's resolved artifacts (also for AARs Maven resolved itself, e.g. androidx.test:monitor).
// 4. Writes target/aar/libraries.txt: scope, package, res dir, coordinates and 'has R.txt' of each AAR, for aapt.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import java.util.zip.ZipFile

def log = log
def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def outDir = new File(project.build.directory, 'aar'); outDir.mkdirs()

def lock = [:]
project.dependencyManagement?.dependencies?.each { lock["${it.groupId}:${it.artifactId}".toString()] = it.version }
def mavenHas = [:]   // ga -> artifact that Maven resolved itself
project.artifacts.each { mavenHas["${it.groupId}:${it.artifactId}".toString()] = it }

def cleanVersion = { String v ->
  if (v == null) return null
  def m = v =~ /^[\[\(]([^,\]\)]*)(,([^\]\)]*))?[\]\)]$/
  if (m) { return m.group(1) ?: m.group(3) }
  return v
}
def newer = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) > 0 }
def aether = { g, a, ext, v -> new org.eclipse.aether.artifact.DefaultArtifact(g, a, '', ext, v) }
def resolveFile = { g, a, ext, v ->
  try { repoSystem.resolveArtifact(repoSession, new ArtifactRequest(aether(g, a, ext, v), repos, null)).artifact.file }
  catch (Exception e) { null }
}

// ---- walk ----
def rank = [compile: 0, runtime: 0, test: 1]
def selected = [:]   // ga -> [v, scope]
def queue = new ArrayDeque()
project.dependencies.findAll { it.type == 'aar' }.each { d ->
  queue.add([d.groupId, d.artifactId, d.version, d.scope == 'test' ? 'test' : 'compile'])
}
while (!queue.isEmpty()) {
  def (g, a, v, scope) = queue.poll()
  def ga = "$g:$a".toString()
  def known = mavenHas[ga]
  if (known != null && known.type != 'aar') {          // a plain jar Maven already has: keep Maven's,
    if (scope == 'compile' && known.scope == 'test') known.scope = 'compile'   // but widen test -> compile
    continue
  }
  v = lock[ga] ?: cleanVersion(v)
  def cur = selected[ga]
  if (cur != null && !newer(v, cur[0]) && rank[cur[1]] <= rank[scope]) continue
  if (cur != null && newer(cur[0], v)) v = cur[0]
  if (cur != null && rank[cur[1]] < rank[scope]) scope = cur[1]
  selected[ga] = [v, scope]
  def desc = repoSystem.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(aether(g, a, 'pom', v), repos, null))
  desc.dependencies.each { dep ->
    if (dep.optional) return
    if (!(dep.scope in ['compile', 'runtime', ''])) return
    def da = dep.artifact
    if (da.groupId.startsWith('org.jetbrains.kotlin') && da.artifactId.endsWith('-common')) return
    queue.add([da.groupId, da.artifactId, da.version, scope])
  }
}

// ---- fetch, unpack, add to class path ----
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true; jarHandler.language = 'java'
def libLines = []
// AAR values.xml is written for aapt2; make it readable by aapt v1
def aapt1Values = { String x ->
  x.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
   // framework attributes newer than Debian's framework-res.apk (API 29) are unknown to aapt v1
   .replaceAll(/<attr name="android:(lStar)"\s*\/>/, '')
   // a framework attribute is given no format again (constraintlayout 2.1's Transform styleable)
   .replaceAll(/<attr format="[^"]+" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
   // a percentage dimen (material 1.12) is a fraction to aapt v1
   .replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
}
// aapt v1 has no <macro> (material 1.12): each @macro/x gets the macro's value written in, and the macros go
def inlineMacros = { File dir ->
  def files = []
  def res = new File(dir, 'res'); if (res.isDirectory()) res.eachFileRecurse { if (it.name.endsWith('.xml')) files << it }
  def macros = [:]
  files.each { f -> (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2] } }
  // aapt v1 wants an id declared before a layout names it with @id/ (no +)
  def ids = [] as Set
  files.each { f -> (f.text =~ /"@id\/([A-Za-z0-9_]+)"/).each { m -> ids << m[1] } }
  if (ids) { def v = new File(res, 'values/aapt1_ids.xml'); v.parentFile.mkdirs(); v.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n' }
  if (!macros) return
  files.each { f ->
    def t = f.text.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
    f.text = t.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { m0, n -> macros[n] ?: m0 }
  }
}
def unpackAar = { File aar, String key ->
  def dir = new File(outDir, key)
  def marker = new File(dir, '.unpacked')
  if (!marker.exists()) {
    dir.mkdirs()
    new ZipFile(aar).withCloseable { z ->
      z.entries().each { e ->
        if (e.directory) return
        def n = e.name
        // res folders for API 30+ use framework attributes that Debian's framework-res.apk (API 29) lacks
        if (n ==~ /res\/[^\/]*-v(3\d|[4-9]\d)(-[^\/]*)?\/.*/) return
        if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') || n.startsWith('libs/') || n.startsWith('assets/')) {
          def f = new File(dir, n); f.parentFile.mkdirs()
          z.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
          if (n ==~ /res\/values[^\/]*\/[^\/]+\.xml/) f.text = aapt1Values(f.text)
        }
      }
    }
    inlineMacros(dir)
    marker.text = aar.path
  }
  dir
}
def addLib = { String g, String a, String v, String scope, File dir ->
  def jars = []
  def cj = new File(dir, 'classes.jar'); if (cj.exists()) jars << cj
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << it }
  def manifest = new File(dir, 'AndroidManifest.xml')
  def pkg = manifest.exists() ? ((manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : '' }) : ''
  def res = new File(dir, 'res')
  def rtxt = new File(dir, 'R.txt')
  def hasR = rtxt.exists() && rtxt.length() > 0
  libLines << "${scope}\t${pkg}\t${res.isDirectory() && res.list().length > 0 ? res.path : '-'}\t${g}:${a}:${v}\t${hasR}"
  jars
}
def added = 0
def extra = []
selected.each { ga, sv ->
  def (g, a) = ga.split(':'); def (v, scope) = sv
  def pom = resolveFile(g, a, 'pom', v)
  def packaging = pom ? ((pom.text =~ /<packaging>([^<]+)<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }) : 'jar'
  if (mavenHas[ga]?.type == 'aar') return   // a direct <type>aar</type> dependency: converted below
  def jars = []
  if (!(packaging in ['aar', 'jar', 'bundle'])) return
  def aar = packaging == 'aar' ? resolveFile(g, a, 'aar', v) : null
  def jar = aar == null && packaging != 'aar' ? resolveFile(g, a, 'jar', v) : null
  if (aar == null && jar == null && packaging != 'aar') aar = resolveFile(g, a, 'aar', v)   // POM says jar, file is .aar
  if (aar != null) jars = addLib(g, a, v, scope, unpackAar(aar, "${g}_${a}_${v}"))
  else if (jar != null) jars = [jar]
  else if (packaging != 'aar') { log.warn("aar.groovy: no jar or aar for $ga:$v"); return }
  else return   // KMP root module: only a metadata .jar; its -android AAR is one of its dependencies
  jars.eachWithIndex { File f, int i ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', i == 0 ? null : "lib$i", jarHandler)
    art.file = f
    extra << art; added++
  }
}
// AARs that Maven resolved itself (e.g. androidx.test:monitor from Robolectric)
project.artifacts.findAll { it.type == 'aar' }.each { art ->
  def dir = unpackAar(art.file, "${art.groupId}_${art.artifactId}_${art.version}")
  def jars = addLib(art.groupId, art.artifactId, art.version, art.scope == 'test' ? 'test' : 'compile', dir)
  if (jars) { art.file = jars[0]; art.artifactHandler = jarHandler; added++ }
}
// project.artifacts is only a filtered view that the next mojo resets: extend the resolved set itself
def all = new LinkedHashSet(project.artifacts); all.addAll(extra); project.resolvedArtifacts = all
// aapt v1 rejects an enum or flags attribute that two libraries define, even alike (exoplayer-ui 2 and
// media3-ui): the first library in libraries.txt order keeps its definition, later ones drop theirs
def enumAttrs = [] as Set
libLines.sort().each { line ->
  def res = line.split('\t')[2]; if (res == '-') return
  def f = new File(res, 'values/values.xml'); if (!f.exists()) return
  def t = f.text
  def t2 = t.replaceAll(/(?s)<attr (?:format="(?:enum|flags)" )?name="([^"]+)"(?: format="(?:enum|flags)")?>\s*<(?:enum|flag) [^>]*>.*?<\/attr>/) { m0, name -> enumAttrs.add(name) ? m0 : "" }
  if (t2 != t) f.text = t2
}
new File(outDir, 'libraries.txt').text = libLines.sort().join('\n') + '\n'
log.info("aar.groovy: ${selected.size()} modules walked, ${added} jars put on the class path, ${libLines.size()} AARs")
